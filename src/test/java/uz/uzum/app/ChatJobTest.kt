package uz.uzum.app

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.chat.details.ChatDetailsFragment
import app.chat.details.ChatListFragment
import app.auth.bridge.ProductNavigator
import app.productcard2.ProductCardFragment
import backend.stub.BackendStub
import chatmodels.MessageStatus
import com.caltetix.android.MainActivity
import com.caltetix.android.broadcast_receivers.MessageReplyReceiver
import com.caltetix.android.chat.model.ImageMessage
import com.caltetix.android.chat.model.Message
import com.caltetix.android.chat.model.ProductMessage
import com.caltetix.android.data_classes.FavoriteItem
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import java.io.File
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
import org.koin.dsl.module
import remoteconfig.RemoteConfigSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J29 the chat with support, reached from J43's chat push: its inline reply, then the chat screen it opens. */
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

    @Test
    fun sendsAFavouriteAndAPictureAttached() {
        val chat = openSupportChat()
        // a favourite handed back as its chooser hands it; pictures uploaded to the stand-in as UploadImageSuspend
        // uploads one, the second taken out of the strip again (its remove button's RemoveImageFunction)
        val file = File(context.cacheDir, "photo.png").apply { writeBytes(ByteArray(8)) }
        val (picture, removed) = List(2) { runBlocking { chat.chatDetailsViewModel.value.uploadImage(file, "chat") }.getOrThrow().originalUrl!! }
        val product = FavoriteItem(101, "Smartphone A5", 2499000.0, 2999000.0, null, picture.replaceAfter("img/", "p101-0.png"), 4.7, 530, true)
        chat.parentFragmentManager.setFragmentResult("key_chosen_product_from_favorites_to_chat", bundleOf("arg_chosen_product_from_favorites_to_chat" to product))
        chat.pendingAttachments += listOf(picture, removed)
        chat.attachmentAdapter.onImageClick(removed)

        // sent without text: shown at once as a picture and a product, marked sent once the stand-in has kept both contents
        AppStart.tapView(chat.binding.input.button)
        val shown = { c: ChatDetailsFragment -> c.adapter.items.mapNotNull { it.item as? Message } }
        assertEquals(listOf(ImageMessage::class, ProductMessage::class), shown(chat).map { it::class })
        AppStart.waitFor { shown(chat).all { it.status == MessageStatus.SENT } }
        assertEquals(listOf(MessageStatus.SENT, MessageStatus.SENT), shown(chat).map { it.status })
        val content = (BackendStub.shop().messages(Profile.account(), chat.chatId).single()["content"] as List<*>).map { it as Map<*, *> }
        assertEquals(listOf("PRODUCT", "IMAGE"), content.map { it["type"] })
        assertEquals(product, Moshi.Builder().build().adapter(FavoriteItem::class.java).fromJson(content[0]["data"] as String))
        assertEquals(picture, content[1]["data"])

        // reopened, the chat shows both from the stand-in, drawn: the product's picture, title and price, and the picture
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); Profile.work(1) }
        val again = openSupportChat()
        assertEquals(setOf(picture, product.image), shown(again).map { (it as? ImageMessage)?.getImageUrl() ?: (it as ProductMessage).getImageUrl() }.toSet())
        val rows = { (0 until again.binding.messagesList.childCount).map { again.binding.messagesList.getChildAt(it) }.filterIsInstance<ViewGroup>() }
        AppStart.waitFor { rows().size == 2 && rows().all { (it.getChildAt(0) as ImageView).drawable != null } }
        rows().forEach { AppStart.assertReachable(it.getChildAt(0)) }
        assertEquals(listOf("Smartphone A5", (shown(again).single { it is ProductMessage } as ProductMessage).getPrice()), AppStart.texts(rows().single { it.childCount == 3 }))
    }

    /** Opens the support chat from the chat list, as a finger does. */
    private fun openSupportChat(): ChatDetailsFragment {
        AppStart.tapView(Profile.cabinet(main).binding.chatsTextView)
        Profile.work()
        val rows = Profile.shown(main).filterIsInstance<ChatListFragment>().single().requireView().findViewById<RecyclerView>(R.id.dialogsList)
        AppStart.waitFor { rows.childCount == 1 }
        AppStart.tapView(rows.getChildAt(0))
        Profile.work()
        return Profile.shown(main).filterIsInstance<ChatDetailsFragment>().single()
    }

    /** Types [text] into the chat's input, taps send and waits until the back end has kept it (the message is marked sent). */
    private fun send(chat: ChatDetailsFragment, text: String) {
        chat.binding.input.inputEditText.setText(text)
        AppStart.tapView(chat.binding.input.button)
        AppStart.waitFor { (chat.adapter.items.first().item as Message).status == MessageStatus.SENT }
    }
}
