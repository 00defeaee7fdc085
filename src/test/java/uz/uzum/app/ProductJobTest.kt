package uz.uzum.app

import android.content.ComponentName
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.unit.dp
import app.productcard.productCardItems
import product.card2.ProductCardState
import product.list.ProductListEvent
import product.list.ProductListViewState
import ru.mivevik.domain.product.ProductCardActions
import ru.mivevik.domain.product.ProductCardPayloadPromotion
import ru.mivevik.domain.product.PromoElements
import android.content.Intent
import android.app.PendingIntent
import ru.mivevik.feature.product.hinter.details.impl.receiver.SelectedShareAppPackageReceiver
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.parametersOf
import product.hinter.details.HinterDetailsFragment
import productsku.callback.SkuSelectionListener
import ru.mivevik.data.local.db.LocalDatabase
import app.auth.bridge.ProductNavigator
import app.chat.details.ChatDetailsFragment
import app.chat.details.ProductDescriptionFragment
import app.model2.CartData
import app.favorites.FavoritesApi
import auth.session.CredentialsStore
import checkout.CheckoutFragment
import signin.SignInFragment
import app.ixterel.IxteRelFragment
import app.cart5.LocalCartGateway
import app.productcard2.ProductCardFragment
import backend.stub.BackendStub
import backend.stub.Shop
import cart.AddToCartResult
import com.caltetix.android.MainActivity
import com.caltetix.android.activities.ProductReviewActivity
import com.caltetix.android.activities.ZoomedImageActivity
import com.caltetix.android.ui.video.VideoActivity
import com.caltetix.android.utils.custom_views.FixedPhotoViewPager
import ixterel.IxteRelLauncher
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import quick.cart.GetAddToCartAction
import ru.mivevik.ui.subscription.ProductSubscriptionActivity
import uz.uzum.app.AppStart.composeTexts
import uz.uzum.app.AppStart.idle
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.tap
import uz.uzum.app.AppStart.texts
import uz.uzum.app.AppStart.waitFor

/**
 * The product card and what opens from it, in the started app: the card (opened through the app's product
 * navigator, as a product tile does), its photos zoomed and its video, its description, its reviews,
 * the back-in-stock subscription, the quick-add sheet with its SKU picker, sharing and the gift hint, the
 * card's heart and its installment offer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductJobTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    private inline fun <reified T : Fragment> shownFragment(): T? =
        shown((main as FragmentActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull()

    /** Opens product [id] (101: the stand-in's "Smartphone A5") as a product tile does and waits for the card. */
    private fun openCard(id: Int = 101): ProductCardFragment {
        GlobalContext.get().get<ProductNavigator>().openProduct(main, id)
        idle(40)
        return shownFragment<ProductCardFragment>()!!
    }

    /** Signs in as the verify-code screen does (the tokens the SMS code gives, stored); the shop's account. */
    private fun signIn(): Long {
        val shop = BackendStub.shop()
        shop.requestCode("998901234567")
        val token = shop.verifyCode(shop.sentCode("998901234567"))
        GlobalContext.get().get<CredentialsStore>().saveCredentials(token, token)
        return shop.account(token)
    }

    @Test
    fun productCardShowsTheProduct() {
        val card = openCard()
        waitFor { "Smartphone A5" in texts(card.requireView()) }
        val shownTexts = texts(card.requireView())
        assertTrue(shownTexts.toString(), "Smartphone A5" in shownTexts)
        // The lowest SKU price of the two (2 350 000 and 2 700 000) and the shop's one photo.
        assertTrue(shownTexts.toString(), shownTexts.any { "2 350 000" in it })
        assertEquals(1, card.binding.productViewpager.adapter!!.count)
    }

    @Test
    fun descriptionOpensFromTheCard() {
        val card = openCard()
        AppStart.tapView(card.binding.showDescriptionButton)
        idle()
        val description = shownFragment<ProductDescriptionFragment>()!!
        assertEquals("6.5 inch screen, two cameras.", description.requireArguments().getString("content"))
    }

    @Test
    fun reviewsOpenFromTheCard() {
        val card = openCard()
        // the rating row opens them as its button does
        AppStart.tapView(card.binding.productReviewLayout)
        assertEquals(ProductReviewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        AppStart.tapView(card.binding.showReviewsButton)
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ProductReviewActivity::class.java.name, intent.component!!.className)
        val reviews = AppStart.start(intent) as ProductReviewActivity
        waitFor { reviews.reviewAdapter.itemCount > 0 }
        val contents = reviews.reviewAdapter.snapshot().items.map { it.content }
        assertEquals(listOf("Good, battery could be better.", "Fast and bright screen."), contents)
        // the list draws its reviews as the page opens
        waitFor { reviews.recycler.childCount > 0 }
        AppStart.assertReachable(reviews.recycler.getChildAt(0))
    }

    /** A review's reply from its shop shows under it on the reviews page (the stand-in's product 103). */
    @Test
    fun reviewsPageShowsTheShopsReply() {
        AppStart.tapView(openCard(103).binding.showReviewsButton)
        val reviews = AppStart.start(shadowOf(main).nextStartedActivity) as ProductReviewActivity
        waitFor { reviews.recycler.childCount > 0 }
        assertTrue(texts(reviews.recycler).toString(), "Thank you for the review!" in texts(reviews.recycler))
        // the reply stands under the review it answers, its rows in the reply block that the adapter shows
        val item = reviews.recycler.getChildAt(0)
        val reply = item.findViewById<View>(R.id.reply_layout)
        assertTrue(item.findViewById<View>(R.id.review_content).bottom <= reply.top)
        assertEquals(reply, item.findViewById<View>(R.id.reply_content).parent)
    }

    @Test
    fun quickAddPutsTheChosenSkuIntoTheCart() {
        // A tile's cart button: the product has two SKUs, so the quick cart opens with its SKU picker.
        val result = runBlocking { GlobalContext.get().get<GetAddToCartAction>()(101L, "FAVORITES") }
        val product = (result as AddToCartResult.ChooseSku).product
        IxteRelLauncher.openIxteRel(main.supportFragmentManager, product, "FAVORITES")
        idle()
        val sheet = shownFragment<IxteRelFragment>()!!
        // the sheet's add-to-cart button stands clear of the memory values above it
        val nodes = AppStart.composeNodes(sheet.requireView())
        val boundsOf = { text: String -> nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }.boundsInWindow }
        assertTrue(boundsOf("128 GB").toString(), !boundsOf("128 GB").overlaps(boundsOf(main.getString(R.string.add_to_cart))))
        val sku = product.skuList!!.single { it.id == 1002 }
        sheet.viewModel.addToCart(sku, product, sheet.pageType)
        // A guest's cart is the device's own (it goes to the back end at sign-in): one of the chosen SKU, the sheet closed.
        val cart = GlobalContext.get().get<LocalCartGateway>()
        waitFor { runBlocking { cart.getItemAmount(1002) } > 0 }
        assertEquals(1, runBlocking { cart.getItemAmount(1002) })
        assertEquals(0, runBlocking { cart.getItemAmount(1001) })
        // The sheet closes on the main looper after the cart write.
        waitFor { shownFragment<IxteRelFragment>() == null }
        assertTrue(shownFragment<IxteRelFragment>() == null)
    }

    /** The quick-add sheet of a product without photos opens with its add-to-cart button. */
    @Test
    fun quickAddOpensForAProductWithoutPhotos() {
        val result = runBlocking { GlobalContext.get().get<GetAddToCartAction>()(101L, "FAVORITES") }
        val product = (result as AddToCartResult.ChooseSku).product.copy(photos = emptyList())
        IxteRelLauncher.openIxteRel(main.supportFragmentManager, product, "FAVORITES")
        idle()
        val texts = composeTexts(shownFragment<IxteRelFragment>()!!.requireView())
        assertTrue(texts.toString(), texts.any { main.getString(R.string.add_to_cart) in it })
    }

    @Test
    fun photosZoomAndVideoOpenFromTheCard() {
        val card = openCard()
        waitFor { card.binding.productViewpager.childCount > 0 }
        AppStart.tapView(card.binding.productViewpager.getChildAt(0))
        val zoomed = AppStart.start(shadowOf(main).nextStartedActivity) as ZoomedImageActivity
        assertEquals(1, zoomed.findViewById<FixedPhotoViewPager>(R.id.zoomed_viewpager).adapter!!.count)
        // The stand-in's product 101 has a video: its button opens the player on it (the player needn't play here).
        AppStart.tapView(card.binding.videoButton)
        val intent = shadowOf(main).nextStartedActivity
        val video = AppStart.start(intent) as VideoActivity
        assertTrue(intent.getStringExtra("url")!!.endsWith("video/p101.mp4"))
        assertEquals(intent.getStringExtra("url"), video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** The video screen made again, as when the phone turns, still plays the card's video. */
    @Test
    fun videoKeepsItsFilmWhenTheScreenTurns() {
        AppStart.tapView(openCard().binding.videoButton)
        val intent = shadowOf(main).nextStartedActivity
        val video = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().recreate().get()
        assertEquals(intent.getStringExtra("url"), video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun subscriptionToASoldOutProductCoversEverySku() {
        @Suppress("UNCHECKED_CAST")
        val stock = Shop::class.java.getDeclaredField("stock").apply { isAccessible = true }.get(BackendStub.shop()) as MutableMap<Int, Int>
        stock[1001] = 0
        stock[1002] = 0
        val card = openCard()
        waitFor { "Smartphone A5" in texts(card.requireView()) }
        AppStart.tapView(card.binding.requestButton)
        val subscription = AppStart.start(shadowOf(main).nextStartedActivity) as ProductSubscriptionActivity
        idle()
        subscription.binding.emailField.setText("buyer@example.com")
        idle()
        AppStart.tapView(subscription.binding.submitButton)
        waitFor { subscription.isFinishing }
        assertTrue(subscription.isFinishing)
        assertEquals(listOf(1001, 1002), BackendStub.shop().subscriptions().map { it["skuId"] })
    }

    /**
     * The card's share button hands the system's share sheet the product's link with its sharing tags; the link's
     * name is the title's first words in Latin letters (three of a title over 50 characters).
     */
    @Test
    fun shareButtonSharesTheProductsLink() {
        val title = "Смартфон Лайт с большим экраном и двумя камерами для всей семьи"
        @Suppress("UNCHECKED_CAST")
        val products = Shop::class.java.getDeclaredField("products").apply { isAccessible = true }.get(BackendStub.shop()) as Map<Int, com.google.gson.JsonObject>
        products.getValue(102).addProperty("title", title)
        val card = openCard(102)
        waitFor { title in texts(card.requireView()) }
        AppStart.assertShowsPictureAndWord(card.binding.productShareButton, card.getString(R.string.share))
        AppStart.tapView(card.binding.productShareButton)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "Smartfon-Lajt-s\nhttps://shop.example/product/Smartfon-Lajt-s-102?utm_source=sharing&utm_medium=product_page_android&utm_campaign=native",
            shared.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    /**
     * A gift hint: the hint sheet (opened as the card's hint button does) shares the chosen variant with the
     * product's link; the app picked in the share sheet is reported back and closes the hint.
     */
    @Test
    fun giftHintSharesTheChosenVariantAndClosesOnTheChosenApp() {
        GlobalContext.get().get<SkuSelectionListener> { parametersOf(main) }
            .onSelect(101, "", "Smartphone A5", listOf("128 GB"), listOf("For my birthday", "Own variant"))
        idle()
        val hint = shownFragment<HinterDetailsFragment>()!!
        tap(hint.requireView(), "For my birthday")
        tap(hint.requireView(), main.getString(R.string.hinter_confirm))
        val chooser = shadowOf(main).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("Smartphone A5, 128 GB:\n\nFor my birthday\n\nhttps://shop.example/product/101?utm_source=gift_sent"))
        // The share sheet tells the app which app was picked, through the pending intent the share was given.
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.telegram.messenger", "Share"))
        PendingIntent.getBroadcast(main, 1234, Intent(main, SelectedShareAppPackageReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
            .send(main, 0, picked)
        waitFor { shownFragment<HinterDetailsFragment>() == null }
        assertTrue(shownFragment<HinterDetailsFragment>() == null)
    }

    /** The view of value [position] in the card's characteristic row [row] (its SKU choice), as the list lays it out. */
    private fun characteristicValue(card: ProductCardFragment, row: Int, position: Int, id: Int): View {
        val recycler = card.binding.characteristicContainer.getChildAt(row).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.characteristic_recycler)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Opens product 101 and chooses value [colour] of its colour row and [memory] of its memory row, as taps do. */
    private fun cardWithChosen(colour: Int, memory: Int): ProductCardFragment {
        val card = openCard()
        waitFor { card.binding.characteristicContainer.childCount == 2 }
        AppStart.tapView(characteristicValue(card, 0, colour, R.id.characteristic_image_view))
        idle()
        AppStart.tapView(characteristicValue(card, 1, memory, R.id.characteristic_text_view))
        idle()
        return card
    }

    /**
     * The card's SKU choice and its add-to-cart button: product 101's colour and memory (two SKUs); the chosen
     * pair's SKU shows its stock and price, and the button (then plus one) puts it into the shop's cart, signed in.
     */
    @Test
    fun chosenSkuGoesIntoTheCartFromTheCard() {
        val account = signIn()
        val card = cardWithChosen(colour = 1, memory = 1)
        // the colour's title stands above its values
        card.binding.characteristicContainer.getChildAt(0).let { AppStart.assertAbove(it.findViewById(R.id.product_characteristic_title), it.findViewById(R.id.characteristic_recycler)) }
        assertEquals(1002, card.viewModel.skuHandler.getSelectedSku()!!.id)
        assertEquals(main.getString(R.string.amount_in_stock_title, 3), card.binding.amountTextView.text.toString())
        assertTrue(card.binding.sellPrice.text.toString(), "2 700 000" in card.binding.sellPrice.text)
        AppStart.tapView(card.binding.customPriceButtonsLayout.binding.addToCartButton)
        val cart = { BackendStub.shop().cart(account) }
        waitFor { cart().isNotEmpty() }
        assertEquals(mapOf(1002 to 1), cart())
        // plus one adds one more of it; go to cart shows the cart tab
        val buttons = card.binding.customPriceButtonsLayout.binding
        AppStart.tapView(buttons.plusOneButton)
        waitFor { cart()[1002] == 2 }
        assertEquals(mapOf(1002 to 2), cart())
        AppStart.tapView(buttons.goToCartScreenButton)
        assertEquals(R.id.navigation_cart, main.bottomNavigation.selectedItemId)
    }

    /** Buy now opens the checkout of the chosen SKU alone. */
    @Test
    fun buyNowOpensTheCheckoutOfTheChosenSku() {
        val card = cardWithChosen(colour = 1, memory = 1)
        AppStart.tapView(card.binding.customPriceButtonsLayout.binding.buyNowButton)
        idle(30, 100)
        val checkout = shownFragment<CheckoutFragment>()!!
        assertEquals(listOf(1002 to 1), checkout.requireArguments().getParcelableArrayList<CartData>("items")!!.map { it.skuId to it.amount })
    }

    /**
     * Back from buy now's checkout the card stays, and its add to cart then plus one put two of the SKU into the
     * shop's cart; opened again with the SKU in the cart, its plus one counts those two against the stock (3) and adds
     * the third.
     */
    @Test
    fun cardStaysBackFromBuyNowAndPlusOneCountsTheCart() {
        val account = signIn()
        val card = cardWithChosen(colour = 1, memory = 1)
        AppStart.tapView(card.binding.customPriceButtonsLayout.binding.buyNowButton)
        idle(30, 100)
        assertTrue(shownFragment<CheckoutFragment>() != null)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shownFragment<ProductCardFragment>() === card)
        AppStart.tapView(card.binding.customPriceButtonsLayout.binding.addToCartButton)
        val cart = { BackendStub.shop().cart(account) }
        waitFor { cart()[1002] == 1 }
        AppStart.tapView(card.binding.customPriceButtonsLayout.binding.plusOneButton)
        waitFor { cart()[1002] == 2 }
        assertEquals(mapOf(1002 to 2), cart())
        AppStart.frames(main.window.decorView, 20)
        assertTrue(shownFragment<ProductCardFragment>() === card)
        val again = cardWithChosen(colour = 1, memory = 1)
        AppStart.tapView(again.binding.customPriceButtonsLayout.binding.plusOneButton)
        waitFor { cart()[1002] == 3 }
        assertEquals(mapOf(1002 to 3), cart())
    }

    /**
     * Ask shop: a guest is sent to sign in (its X closes it); signed in, it opens the private chat with the product's
     * seller, made on the first ask, where a question reaches the shop; asked again, the same chat opens and stays.
     */
    @Test
    fun askShopOpensTheSellersChat() {
        val card = openCard()
        waitFor { "Smartphone A5" in texts(card.requireView()) }
        AppStart.tapView(card.binding.chatButton)
        val signIn = AppStart.start(shadowOf(main).nextStartedActivity) as MainActivity
        idle(20, 100)
        assertTrue(shown(signIn.supportFragmentManager).any { it is SignInFragment })
        tap(signIn.window.decorView, "close") { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config }
        assertTrue(signIn.isFinishing)
        val account = signIn()
        // tapped twice at once: two chat pages, the lower one covered before its chat has come
        AppStart.assertReachable(card.binding.chatButton)
        repeat(2) { card.binding.chatButton.performClick() }
        idle(20, 100)
        val chat = shownFragment<ChatDetailsFragment>()!!
        assertEquals(1L, chat.requireArguments().getLong("shop_id"))
        waitFor { chat.binding.contentView.isShown }
        assertEquals("Gadget Corner", chat.binding.header.text.toString())
        chat.binding.input.inputEditText.setText("Is it new?")
        AppStart.tapView(chat.binding.input.button)
        val asked = { BackendStub.shop().sellerChats(account)[1]?.let { BackendStub.shop().messages(account, it) }.orEmpty() }
        waitFor { asked().isNotEmpty() }
        // the card's product, attached as the chat opened, goes with the question
        assertEquals(listOf(listOf("TEXT", "PRODUCT")), asked().map { (it["content"] as List<*>).map { c -> (c as Map<*, *>)["type"] } })
        assertEquals(listOf("Is it new?"), asked().map { (it["content"] as List<*>).map { c -> (c as Map<*, *>)["data"] }.first() })
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val lower = shownFragment<ChatDetailsFragment>()!!
        waitFor { lower.binding.contentView.isShown }
        assertEquals(1, texts(lower.binding.messagesList).count { it == "Is it new?" })
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        AppStart.tapView(card.binding.chatButton)
        Profile.work()
        assertEquals(BackendStub.shop().sellerChats(account)[1], shownFragment<ChatDetailsFragment>()!!.chatId)
    }

    /**
     * A pair of values that no SKU has is out of stock: the card offers the back-in-stock request, not the cart;
     * an in-stock pair chosen then brings the cart buttons back, and add to cart puts its SKU into the cart.
     */
    @Test
    fun pairWithoutSkuShowsOutOfStock() {
        val card = cardWithChosen(colour = 0, memory = 1)
        assertEquals(null, card.viewModel.skuHandler.getSelectedSku())
        assertEquals(View.VISIBLE, card.binding.requestButton.visibility)
        assertEquals(View.GONE, card.binding.customPriceButtonsLayout.visibility)
        // the pair's "not available" message at the bottom of the screen goes as the user waits
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppStart.tapView(characteristicValue(card, 1, 0, R.id.characteristic_text_view))
        idle()
        val buttons = card.binding.customPriceButtonsLayout.binding
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(card.binding.requestButton, buttons.addToCartButton, buttons.buyNowButton).map { it.visibility })
        AppStart.tapView(buttons.addToCartButton)
        val cart = GlobalContext.get().get<LocalCartGateway>()
        waitFor { runBlocking { cart.getItemAmount(1001) } > 0 }
        assertEquals(1, runBlocking { cart.getItemAmount(1001) })
    }

    /** The card's heart marks the product a favourite on the device and the shop (signed in), and the card shows it on load. */
    @Test
    fun heartMarksTheProductAFavourite() {
        signIn()
        val card = openCard()
        waitFor { "Smartphone A5" in texts(card.requireView()) }
        AppStart.tapView(card.binding.productFavoriteButton)
        val favourites = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<LocalDatabase>().idsDao().getAll().map { it.productId } } }
        val shops = { runBlocking { GlobalContext.get().get<FavoritesApi>().getFavorites().map { it.productId } } }
        waitFor { 101 in favourites() }
        assertEquals(listOf(101), favourites())
        assertEquals(listOf(101), shops())
        assertEquals(View.VISIBLE, card.binding.productUnfavoriteButton.visibility)
        // Opened again, the card shows the product a favourite from the start.
        val again = openCard()
        waitFor { again.binding.productFavoriteButton.visibility == View.GONE }
        assertTrue(again !== card)
        assertEquals(View.GONE, again.binding.productFavoriteButton.visibility)
        assertEquals(View.VISIBLE, again.binding.productUnfavoriteButton.visibility)
        // Its unfavourite button takes it off the favourites and shows the heart again.
        AppStart.tapView(again.binding.productUnfavoriteButton)
        waitFor { favourites().isEmpty() }
        assertEquals(listOf<Int>(), favourites())
        assertEquals(listOf<Int>(), shops())
        assertEquals(View.VISIBLE, again.binding.productFavoriteButton.visibility)
    }

    /**
     * The card's installment offer: the SKU's monthly payment (product 102's one SKU, 1 500 000 over 12 months),
     * and its tap opens the plan as the installment service describes it (its months, payment and total).
     */
    @Test
    fun installmentOfferOpensItsPlan() {
        val card = openCard(102)
        waitFor { "125 000" in composeTexts(card.binding.promoInstallmentButton).joinToString() }
        tap(card.binding.promoInstallmentButton, "125 000")
        val popup = card.childFragmentManager.fragments.single { it.javaClass.simpleName == "PromoInstallmentPopupFragment" }
        waitFor { "Total 1500000" in composeTexts(popup.requireView()) }
        assertTrue(composeTexts(popup.requireView()).toString(), composeTexts(popup.requireView()).containsAll(listOf("12 months", "125000", "Total 1500000")))
    }

    /** The card's viewed row: product 102's card shows 101, whose card was seen before; a tap on it opens 101's card. */
    @Test
    fun viewedRowOpensAProductSeenBefore() {
        waitFor { "Smartphone A5" in texts(openCard().requireView()) }
        val row = openCard(102).binding.viewedProductsOffer.offerRecycler
        waitFor { row.childCount > 0 }
        assertTrue(texts(row).toString(), "Smartphone A5" in texts(row))
        AppStart.tapView(row.getChildAt(0))
        idle(40)
        assertEquals(101, shownFragment<ProductCardFragment>()!!.viewModel.productId)
    }

    /**
     * Back from the shop page that the card's seller row opens: the card shows its product again as it was, its
     * title, photo, and the chosen SKU (product 101's second) with its price.
     */
    @Test
    fun cardShowsItsProductBackFromTheShopPage() {
        val card = cardWithChosen(colour = 1, memory = 1)
        AppStart.tapView(card.binding.shopLayout)
        idle(20)
        assertTrue(shownFragment<ProductCardFragment>() == null)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shownFragment<ProductCardFragment>() === card)
        assertTrue(texts(card.requireView()).toString(), "Smartphone A5" in texts(card.requireView()))
        assertEquals(1, card.binding.productViewpager.adapter!!.count)
        assertTrue(card.binding.sellPrice.text.toString(), "2 700 000" in card.binding.sellPrice.text)
    }

    /** The quick-add sheet made again, as when the phone turns, still offers its product for its page. */
    @Test
    fun quickAddSheetStaysWhenTheScreenTurns() {
        val result = runBlocking { GlobalContext.get().get<GetAddToCartAction>()(101L, "FAVORITES") }
        val product = (result as AddToCartResult.ChooseSku).product
        val screen = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        IxteRelLauncher.openIxteRel(screen.get().supportFragmentManager, product, "FAVORITES")
        idle()
        val turned = screen.recreate().get()
        idle()
        val sheet = shown(turned.supportFragmentManager).filterIsInstance<IxteRelFragment>().single()
        assertEquals("FAVORITES", sheet.pageType)
        assertTrue(composeTexts(sheet.requireView()).toString(), composeTexts(sheet.requireView()).any { main.getString(R.string.add_to_cart) in it })
    }

    /** The card's promotions sheet made again, as when the phone turns, still shows the card's promotion. */
    @Test
    fun promotionsSheetStaysWhenTheScreenTurns() {
        val screen = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        GlobalContext.get().get<ProductNavigator>().openProduct(screen.get(), 101)
        idle(40)
        val card = shown(screen.get().supportFragmentManager).filterIsInstance<ProductCardFragment>().last()
        val title = PromoElements(1, "TITLE", null, "Two for the price of one", "", "", "", "", "")
        card.viewModel.promotion = ProductCardPayloadPromotion(listOf(ProductCardActions(1, null, null, null, null, null, null, null, null, null, listOf(title))))
        card.showPromotionBanner(null, null)
        idle()
        val first = ShadowDialog.getLatestDialog()
        // The turned screen opens home over the card; the card's sheet is made again and shown first.
        screen.recreate()
        idle()
        val again = ShadowDialog.getShownDialogs().filter { it !== first && "Two for the price of one" in texts(it.window!!.decorView) }
        assertEquals(1, again.size)
    }

    /** A product grid with a message pending shows it once, not once for each card it shows. */
    @Test
    fun productGridShowsAPendingMessageOnce() {
        val cards = (1..4).map { ProductCardState(it, "Product $it", 1000, 1000, false, false, null, null, emptyList()) }
        val state = ProductListViewState(cards, { true }, null, null, R.string.out_of_stock)
        val events = mutableListOf<ProductListEvent>()
        main.setContent { LazyVerticalGrid(GridCells.Fixed(2)) { productCardItems(state, 0.dp, 0.dp) { events += it } } }
        idle()
        assertEquals(events.toString(), 1, events.count { it == ProductListEvent.ShowNotice })
    }
}
