package uz.uzum.app

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.app.RemoteInput
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.chat.details.ChatDetailsFragment
import app.chat.details.ChatListFragment
import app.chat.details.ChooseProductFromFavoritesFragment
import app.age.confirmation.AgeConfirmationStore
import app.auth.bridge.ProductNavigator
import app.cards.ProductCardAdapterWithClick
import app.productcard2.ProductCardFragment
import backend.stub.BackendStub
import chooseproduct.ChooseProductFragment
import config.ServiceTag
import chatmodels.MessageStatus
import com.caltetix.android.MainActivity
import com.caltetix.android.broadcast_receivers.MessageReplyReceiver
import com.caltetix.android.chat.model.ImageMessage
import com.caltetix.android.chat.model.Message
import com.caltetix.android.chat.model.ProductMessage
import com.caltetix.android.data_classes.FavoriteItem
import com.squareup.moshi.Moshi
import feature.chat.api.ChatApi
import com.caltetix.android.pushservice.FirebaseMessagingMasterService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import remoteconfig.RemoteConfigSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.IOException
import retrofit2.Retrofit
import ru.mivevik.feature.chat.data.model.response.ChatResponse

/** The chat with support, reached from a chat push: its inline reply, then the chat screen it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        // the remote config offers the support chat in the chat list
        loadKoinModules(module {
            single { RemoteConfigSource(mapOf("support_chat_enabled" to "true")) }
        })
        main = AppStart.launch() as MainActivity
        Profile.signIn(main, "901234567")
    }

    @After
    fun stop() = AppStart.stop()

    private fun texts(chat: ChatDetailsFragment) = chat.adapter.items.mapNotNull { (it.item as? Message)?.text }

    @Test
    fun repliesToAChatPushThenChatsOnTheChatScreen() {
        val account = Profile.account()
        val chatId = "support-$account"
        val service = Robolectric.buildService(FirebaseMessagingMasterService::class.java).create().get()
        FirebaseMessagingService.deliver(service, RemoteMessage(Bundle().apply {
            putString("from", "backend"); putString("notificationId", "5"); putString("chatId", chatId)
            putString("title", "Support"); putString("body", "How can we help?")
        }))
        Profile.work(1)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val push = notifications.getNotification(5)

        // the push's inline reply goes to the chat; once it is sent the push goes away
        val reply = push.actions.single()
        val sent = shadowOf(reply.actionIntent).savedIntent
        RemoteInput.addResultsToIntent(reply.remoteInputs, sent, Bundle().apply { putCharSequence("key_text_reply", "Where is my order?") })
        MessageReplyReceiver().onReceive(context, sent)
        AppStart.waitFor { notifications.getNotification(5) == null }
        assertEquals(listOf("Where is my order?"), BackendStub.shop().messages(account, chatId).map { (it["content"] as List<*>).map { c -> (c as Map<*, *>)["data"] }.single() })

        // a tap on the push opens the chat: its earlier message shows, and the chat socket marks it read
        val opened = AppStart.start(shadowOf(push.contentIntent).savedIntent) as MainActivity
        Profile.work()
        val chat = AppStart.shown(opened).filterIsInstance<ChatDetailsFragment>().single()
        assertEquals(listOf("Where is my order?"), texts(chat))
        AppStart.waitFor { BackendStub.shop().messages(account, chatId).single()["read"] == true }
        assertEquals(true, BackendStub.shop().messages(account, chatId).single()["read"])
        // the chat's reload once the socket has subscribed ends before support answers
        Profile.work()

        // support answers: the socket brings it into the open chat
        BackendStub.answerByTest(account, "It is on its way")
        AppStart.waitFor { texts(chat).firstOrNull() == "It is on its way" }
        assertEquals(listOf("It is on its way", "Where is my order?"), texts(chat))

        // the customer sends one: it shows at once and is marked sent when the back end has kept it
        send(chat, "Thank you")
        assertEquals(listOf("Thank you", "It is on its way", "Where is my order?"), texts(chat))
        assertEquals(MessageStatus.SENT, (chat.adapter.items.first().item as Message).status)
        assertTrue(BackendStub.shop().messages(account, chatId).any { (it["content"] as List<*>).any { c -> (c as Map<*, *>)["data"] == "Thank you" } })
    }

    @Test
    fun opensTheSupportChatFromTheChatList() {
        AppStart.tapView(Profile.cabinet(main).binding.chatsTextView)
        Profile.work()
        val chats = Profile.shown(main).filterIsInstance<ChatListFragment>().single().requireView().findViewById<RecyclerView>(R.id.dialogsList)
        val rows = chats.adapter!!
        AppStart.waitFor { rows.itemCount == 1 }
        assertEquals(1, rows.itemCount)
        // the row as the list binds it: with no message yet, the support chat's welcome and no date
        val row = rows.createViewHolder(chats, rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }
        assertEquals(listOf(main.getString(R.string.happy_to_help_you), ""), AppStart.texts(row.itemView).subList(1, 3))
        AppStart.tapView(chats.getChildAt(0))
        Profile.work()

        // the support row opens the account's support chat, found by its type; what is sent there is kept in it
        val chat = Profile.shown(main).filterIsInstance<ChatDetailsFragment>().single()
        assertEquals("support-${Profile.account()}", chat.chatId)
        send(chat, "Hello")
        assertEquals(1, BackendStub.shop().messages(Profile.account(), chat.chatId).size)

        // support answers a second later (the back end counts newer messages by the second): it shows in the open chat
        Thread.sleep(1000)
        BackendStub.answerByTest(Profile.account(), "How can we help?")
        AppStart.waitFor { texts(chat).firstOrNull() == "How can we help?" }
        assertEquals(listOf("How can we help?", "Hello"), texts(chat))

        // the chats opened again later: the chat's row shows the answer, its newest message
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); Profile.work() }
        AppStart.tapView(Profile.cabinet(main).binding.chatsTextView)
        Profile.work()
        val list = Profile.shown(main).filterIsInstance<ChatListFragment>().single().requireView().findViewById<RecyclerView>(R.id.dialogsList)
        val adapter = list.adapter!!
        val row2 = { AppStart.texts(adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView) }
        AppStart.waitFor { adapter.itemCount == 1 && "How can we help?" in row2() }
        assertEquals("How can we help?", row2()[1])
    }

    @Test
    fun ownQuestionsToASellerAreNotCountedUnread() {
        // two questions to the card's seller (ask shop, as a product tile opens the card); support answers meanwhile
        GlobalContext.get().get<ProductNavigator>().openProduct(main, 101)
        Profile.work()
        AppStart.tapView(Profile.shown(main).filterIsInstance<ProductCardFragment>().single().binding.chatButton)
        Profile.work()
        val chat = Profile.shown(main).filterIsInstance<ChatDetailsFragment>().single()
        for (q in listOf("Is it new?", "Is it boxed?")) send(chat, q)
        BackendStub.answerByTest(Profile.account(), "How can we help?")
        AppStart.tapView(Profile.cabinet(main).binding.chatsTextView)
        Profile.work()
        // each row's last text is its unread count: the seller's shows none, support's answer one
        val list = Profile.shown(main).filterIsInstance<ChatListFragment>().single().requireView().findViewById<RecyclerView>(R.id.dialogsList)
        val rows = { (0 until list.childCount).map { AppStart.texts(list.getChildAt(it)) } }
        AppStart.waitFor { rows().size == 2 }
        val counts = listOf("How can we help?", "Is it boxed?").map { t -> rows().single { t in it }.last() }
        // support's count (its row's last view) stands apart from its time (the view before it) in the window
        val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.single { "How can we help?" in AppStart.texts(it) }
        val (time, count) = (2 downTo 1).map { row.getChildAt(row.childCount - it) }
        val gap = AppStart.gapBetween(time, count)
        // the list left, so its pause ends its hold on the process's chat socket stream (the next test's chat gets it)
        main.onBackPressedDispatcher.onBackPressed()
        Profile.work(1)
        assertEquals(counts.toString(), listOf("1", ""), counts)
        assertTrue("the unread count stands $gap px from its time", gap > 0)
    }

    /**
     * Attaching and sending: the card's product comes along into its seller's chat (its remove button takes it out
     * again); the input's attachment button offers the favourites, whose chosen product joins the strip, a picture,
     * which the system picker gives and the back end keeps, and one of the seller's shop's products. Sent without
     * text, the message shows them at once, is marked sent once the stand-in holds the contents, and is shown again
     * from the stand-in when the chat is opened again.
     */
    @Test
    fun attachesAndSendsProductsAndAPicture() {
        GlobalContext.get().get<ProductNavigator>().openProduct(main, 101)
        Profile.work()
        val card = Profile.shown(main).filterIsInstance<ProductCardFragment>().single()
        AppStart.tapView(card.binding.productFavoriteButton)
        AppStart.tapView(card.binding.chatButton)
        Profile.work()
        val chat = Profile.shown(main).filterIsInstance<ChatDetailsFragment>().single()
        val strip = { chat.binding.attachmentsList.let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
        assertEquals(listOf("product 101"), chat.pendingAttachments.map { it.substringBeforeLast(" ") })
        AppStart.tapView(strip().single().findViewById(R.id.remove_attachment))
        assertEquals(listOf<String>(), chat.pendingAttachments)
        attach(chat, R.id.item_from_favorites)
        val favourites = Profile.shown(main).filterIsInstance<ChooseProductFromFavoritesFragment>().single().requireView()
        AppStart.waitFor { favourites.findViewById<RecyclerView>(R.id.favorite_recycler).childCount > 0 }
        AppStart.tapView(favourites.findViewById<RecyclerView>(R.id.favorite_recycler).getChildAt(0))
        Profile.work(1)
        assertEquals(listOf(chat), Profile.shown(main).filterIsInstance<ChatDetailsFragment>())
        // the picture: the system picker (the host's part) answers with a picked image
        val picked = Uri.parse("content://com.android.providers.media.photopicker/media/1")
        shadowOf(context.contentResolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(64)))
        shadowOf(context.contentResolver).setCursor(picked, object : BaseCursor() {
            override fun getColumnIndex(column: String) = 0
            override fun moveToFirst() = true
            override fun getString(column: Int) = "photo.png"
            override fun close() {}
        })
        attach(chat, R.id.image)
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        AppStart.waitFor { chat.pendingAttachments.none { it.startsWith("loading") } }
        val (product, picture) = chat.pendingAttachments
        assertEquals("product 101", product.substringBeforeLast(" "))
        assertTrue(picture, picture.startsWith(System.getProperty(BackendStub.URL_PROPERTY) + "img/"))
        // in the seller's chat, one of the shop's products too; Store Items' up arrow goes back, and once left (by it
        // or by a chosen product) the action bar reads as before Store Items opened
        val bar = { main.supportActionBar!!.let { it.title.toString() to (it.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0) } }
        val before = bar()
        attach(chat, R.id.item_from_shop)
        AppStart.tapView(main.findViewById<ViewGroup>(R.id.action_bar).let { b -> (0 until b.childCount).map(b::getChildAt) }.single { it is ImageButton })
        Profile.work(1)
        assertEquals(listOf<Fragment>(chat), Profile.shown(main).filter { it is ChatDetailsFragment || it is ChooseProductFragment })
        assertEquals(before, bar())
        attach(chat, R.id.item_from_shop)
        val shop = Profile.shown(main).filterIsInstance<ChooseProductFragment>().single().requireView().findViewById<RecyclerView>(R.id.category_recycler)
        AppStart.waitFor { shop.childCount > 0 }
        AppStart.tapView(shop.getChildAt(0))
        Profile.work(1)
        assertEquals(before, bar())
        assertEquals(3, strip().size)
        val products = chat.favoriteItems.toList()

        // sent without text: shown at once as the products and the picture, marked sent once the stand-in holds them
        AppStart.tapView(chat.binding.input.button)
        val shown = { c: ChatDetailsFragment -> c.adapter.items.mapNotNull { it.item as? Message } }
        assertEquals(listOf(ImageMessage::class, ProductMessage::class, ProductMessage::class), shown(chat).map { it::class })
        AppStart.waitFor { shown(chat).all { it.status == MessageStatus.SENT } }
        assertNewestAtTheBar(chat)
        val content = (BackendStub.shop().messages(Profile.account(), chat.chatId).single()["content"] as List<*>).map { it as Map<*, *> }
        assertEquals(listOf("PRODUCT", "PRODUCT", "IMAGE"), content.map { it["type"] })
        val json = Moshi.Builder().build().adapter(FavoriteItem::class.java)
        assertEquals(products, content.take(2).map { json.fromJson(it["data"] as String) })
        assertEquals(picture, content[2]["data"])

        // opened again from the card, the chat shows them from the stand-in, drawn: pictures, the product's title
        main.onBackPressedDispatcher.onBackPressed()
        Profile.work(1)
        AppStart.tapView(card.binding.chatButton)
        Profile.work()
        val again = Profile.shown(main).filterIsInstance<ChatDetailsFragment>().single()
        assertEquals(setOf(picture) + products.map { it.image }, shown(again).map { (it as? ImageMessage)?.getImageUrl() ?: (it as ProductMessage).getImageUrl() }.toSet())
        val rows = { (0 until again.binding.messagesList.childCount).map { again.binding.messagesList.getChildAt(it) }.filterIsInstance<ViewGroup>() }
        AppStart.waitFor { rows().size == 3 && rows().all { (it.getChildAt(0) as ImageView).drawable != null } }
        rows().forEach { AppStart.assertReachable(it.getChildAt(0)) }
        assertTrue(rows().flatMap { AppStart.texts(it) }.contains(products.single { it.productId == 101 }.title))
        // one more sent there, below the rows already drawn: it shows at the message bar
        send(again, "Is it boxed?")
        assertNewestAtTheBar(again)
    }

    /** The newest row (the adapter's first) is drawn nearest the message bar: the list's lowest, at its bottom. */
    private fun assertNewestAtTheBar(chat: ChatDetailsFragment) {
        val list = chat.binding.messagesList
        val newest = list.findViewHolderForAdapterPosition(0)?.itemView
        val lowest = (0 until list.childCount).map { list.getChildAt(it) }.maxByOrNull { it.bottom }
        assertTrue("the newest row $newest is not the lowest drawn, $lowest", newest != null && newest === lowest)
        assertEquals(list.height - list.paddingBottom, newest!!.bottom)
        AppStart.assertAbove(newest, chat.binding.input)
    }

    /** Taps the input's attachment button, then the sheet's [row]. */
    private fun attach(chat: ChatDetailsFragment, row: Int) {
        AppStart.tapView(chat.binding.input.attachmentButton)
        Profile.work(1)
        AppStart.tapView(ShadowDialog.getLatestDialog().findViewById(row))
        Profile.work(1)
    }

    /** Types [text] into the chat's input, taps send and waits until the back end has kept it (the message is marked sent). */
    private fun send(chat: ChatDetailsFragment, text: String) {
        chat.binding.input.inputEditText.setText(text)
        AppStart.tapView(chat.binding.input.button)
        AppStart.waitFor { (chat.adapter.items.first().item as Message).status == MessageStatus.SENT }
    }

    /** The chats can't be listed (no network): the card's seller chat says so, and makes no chat with the seller blind. */
    @Test
    fun aSellersChatSaysSoWhenTheChatsCannotBeListed() {
        loadKoinModules(module {
            factory<ChatApi> {
                object : ChatApi by get<Retrofit>(named(ServiceTag.ChatTag.adapterName)).create(ChatApi::class.java) {
                    override suspend fun getChat(userId: Int, chatId: Int): ChatResponse = throw IOException("no network")
                }
            }
        })
        GlobalContext.get().get<ProductNavigator>().openProduct(main, 101)
        Profile.work()
        AppStart.tapView(Profile.shown(main).filterIsInstance<ProductCardFragment>().single().binding.chatButton)
        Profile.work()
        val chat = Profile.shown(main).filterIsInstance<ChatDetailsFragment>().single()
        assertEquals(main.getString(R.string.error_fetching_data), chat.binding.errorMessage.text.toString())
        assertEquals(mapOf<Int, String>(), BackendStub.shop().sellerChats(Profile.account()))
    }

    /** Once the age is confirmed, an adult-category product among a shop's products to attach shows unblurred. */
    @Test
    fun aShopsAdultProductShowsUnblurredOnceTheAgeIsConfirmed() {
        GlobalContext.get().get<AgeConfirmationStore>().setAgeConfirmed(true)
        val shop = shopsProducts()
        // the stand-in serves no adult-category product: the shop's first one, listed as one
        val products = shop.adapter as ProductCardAdapterWithClick
        products.submitData(main.lifecycle, PagingData.from(listOf(products.snapshot().first()!!.copy(isAdultCategory = true))))
        AppStart.waitFor { products.snapshot().singleOrNull()?.isAdultCategory == true && shop.childCount == 1 }
        Profile.work(1)
        assertEquals(View.GONE, shop.getChildAt(0).findViewById<View>(R.id.blur).visibility)
    }

    /** A shop's products to attach read their order counts as the stand-in has them. */
    @Test
    fun aShopsProductsReadTheirOrderCounts() {
        val shop = shopsProducts()
        val first = (shop.adapter as ProductCardAdapterWithClick).snapshot().first()!!
        assertEquals("${first.ordersQuantity} orders", shop.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.order_amount).text.toString())
    }

    /** From product 101's card, the chat with its seller, then the sheet's shop products (Store Items), once listed. */
    private fun shopsProducts(): RecyclerView {
        GlobalContext.get().get<ProductNavigator>().openProduct(main, 101)
        Profile.work()
        AppStart.tapView(Profile.shown(main).filterIsInstance<ProductCardFragment>().single().binding.chatButton)
        Profile.work()
        attach(Profile.shown(main).filterIsInstance<ChatDetailsFragment>().single(), R.id.item_from_shop)
        val shop = Profile.shown(main).filterIsInstance<ChooseProductFragment>().single().requireView().findViewById<RecyclerView>(R.id.category_recycler)
        AppStart.waitFor { shop.childCount > 0 }
        return shop
    }
}
