package uz.uzum.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartFragment
import app.cart.ItemQuantityChangeHandler
import app.cart.RemoveItemFromCartReference
import app.cart.presentation.DiscountsScreen
import app.cart.presentation.DrabeTiaScreen
import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem
import app.cart7.CalculateCartPriceImpl
import app.cart7.CartMerger
import auth.session.CredentialsStore
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import checkout.CheckoutFragment
import com.google.android.material.appbar.AppBarLayout
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText
import data.payment.PaymentMethod
import delivery.method.DeliveryType
import app.fragments.Screens
import app.orders.OrdersFragment
import app.sheet.CartAmountBottomSheet
import app.sheet.CartMenuSheet
import app.productcard2.ProductCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import remoteconfig.RemoteConfigSource
import java.io.IOException
import java.time.Duration
import ru.mivevik.data.local.db.LocalDatabase
import uz.uzum.app.AppStart.idle
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.texts
import uz.uzum.app.AppStart.waitFor

/** The cart jobs in the started app, for an account signed in by phone: manage the cart (a line deleted and moved to favourites), its promotion, check out, the orders list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartJobTest {
    private lateinit var main: MainActivity
    private var account = 0L

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
        // Signed in as the verify-code screen does: the code the SMS would carry gives the tokens, which the app stores.
        val shop = BackendStub.shop()
        shop.requestCode("998901234567")
        val token = shop.verifyCode(shop.sentCode("998901234567"))
        account = shop.account(token)
        KoinPlatform.getKoin().get<CredentialsStore>().saveCredentials(token, token)
    }

    @After
    fun stop() = AppStart.stop()

    private fun openCart(): CartFragment {
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_cart))
        idle(30, 100)
        return shown(main.supportFragmentManager).filterIsInstance<CartFragment>().single()
    }

    @Test
    fun cartShowsTheShopsItemsAndChangesReachTheShop() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        shop.setCartAmount(account, 1003, 1)

        val cart = openCart()
        assertEquals(listOf(1003, 1006), cart.adapter.items.map { it.skuId }.sorted())
        val shownTexts = texts(cart.requireView())
        // the first row, and the total to pay: 1 500 000 + 199 000
        assertTrue(shownTexts.toString(), "Smartphone Lite" in shownTexts && "1 699 000 sum" in shownTexts)
        // the total's title with its word, above its value, both scrolled to
        val totals = cart.binding.cartWith
        val total = cart.requireView().findViewById<TextView>(R.id.total)
        AppStart.assertReachable(total)
        AppStart.assertReachable(totals.totalValue)
        AppStart.assertAbove(total, totals.totalValue)
        assertEquals(cart.getString(R.string.total), total.text.toString())
        assertTrue(totals.totalValue.text.toString(), totals.totalValue.text.startsWith("1 699 000"))

        val earbuds = cart.adapter.items.single { it.skuId == 1006 }
        ItemQuantityChangeHandler(cart, earbuds)(3)
        idle(10, 100)
        assertEquals(3, shop.cart(account)[1006])
        // the line's amount sheet: its minus takes one off, which reaches the shop when the sheet closes
        AppStart.tapView(line(cart, 1006).findViewById(R.id.amount_picker_button))
        val sheet = shown(cart.childFragmentManager).filterIsInstance<CartAmountBottomSheet>().single()
        AppStart.tapView(sheet.requireView().findViewById(R.id.minus_sign))
        assertEquals("2", sheet.requireView().findViewById<TextView>(R.id.amount).text.toString())
        // closed as a tap outside it closes it
        sheet.requireDialog().cancel()
        idle(10, 100)
        assertEquals(2, shop.cart(account)[1006])
        // and the sheet is gone from the cart
        assertTrue(shown(cart.childFragmentManager).none { it is CartAmountBottomSheet })

        RemoveItemFromCartReference(cart.viewModel)(cart.adapter.items.single { it.skuId == 1003 })
        idle(10, 100)
        assertEquals(setOf(1006), shop.cart(account).keys)
    }

    /** The visible cart lines are logged as product impressions when the app bar moves (its offset listener). */
    @Test
    fun visibleLinesAreLoggedAsImpressions() {
        BackendStub.shop().setCartAmount(account, 1006, 1)
        val cart = openCart()
        // This layout's app bar sits outside a CoordinatorLayout, which alone moves it: its listeners hear the move directly.
        val appBar = cart.binding.cartWith.appBar
        val listeners = AppBarLayout::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(appBar) as List<*>
        listeners.forEach { (it as AppBarLayout.OnOffsetChangedListener).onOffsetChanged(appBar, -10) }
        assertEquals(setOf<Any?>(1006), cart.viewModel.analyticsEvents.viewedItems)
    }

    /** The shown row of the cart line of [skuId]. */
    private fun line(cart: CartFragment, skuId: Int): View =
        cart.binding.cartWith.cartRecycler.findViewHolderForAdapterPosition(cart.adapter.items.indexOfFirst { it.skuId == skuId })!!.itemView

    /** Taps the menu of the cart line of [skuId], then the menu's [row] (delete, move to favourites). */
    private fun lineMenu(cart: CartFragment, skuId: Int, row: Int) {
        AppStart.tapView(line(cart, skuId).findViewById(R.id.cart_more))
        AppStart.tapView(shown(cart.childFragmentManager).filterIsInstance<CartMenuSheet>().single().requireView().findViewById(row))
        idle(10, 100)
    }

    /** Taps the undo of the cart's snackbar, which shows [message]. */
    private fun undo(cart: CartFragment, message: String) {
        val snackbar = cart.binding.snackbarContainer
        // The snackbar is posted on the main looper after the cart write; wait for it.
        waitFor { texts(snackbar).contains(message) }
        assertTrue(texts(snackbar).contains(message))
        AppStart.tapView(snackbar.findViewById<View>(com.google.android.material.R.id.snackbar_action))
        idle(10, 100)
    }

    /** A cart line moved to favourites leaves the cart for the favourites; the snackbar's undo puts it back. */
    @Test
    fun movedToFavouritesAndUndone() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        val cart = openCart()
        val earbuds = cart.adapter.items.single { it.skuId == 1006 }
        val favourites = { runBlocking(Dispatchers.IO) { KoinPlatform.getKoin().get<LocalDatabase>().idsDao().getAll().map { it.productId } } }
        lineMenu(cart, 1006, R.id.move_to_favorites)
        assertTrue(shop.cart(account).isEmpty())
        assertEquals(listOf(earbuds.id), favourites())
        undo(cart, "Item moved to favorites")
        assertEquals(setOf(1006), shop.cart(account).keys)
        assertEquals(emptyList<Int>(), favourites())
    }

    /** A deleted cart line offers its undo snackbar; the undo puts the line back in the shop's cart. */
    @Test
    fun deletedAndUndone() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        val cart = openCart()
        lineMenu(cart, 1006, R.id.delete)
        assertTrue(shop.cart(account).isEmpty())
        undo(cart, "Item deleted")
        assertEquals(setOf(1006), shop.cart(account).keys)
    }

    /** Selection: the header's choose button, then choose all selects every line and prices them all. */
    @Test
    fun chooseAllSelectsEveryLine() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        shop.setCartAmount(account, 1003, 1)
        val cart = openCart()
        val header = cart.binding.cartWith
        AppStart.tapView(header.button)
        idle(10, 100)
        assertEquals("Choose all", header.button.text.toString())
        AppStart.tapView(header.button)
        idle(10, 100)
        assertEquals(setOf(1003, 1006), cart.adapter.selectedIds)
        assertEquals("Chosen count: 2" to "Unchoose all", header.mainTitle.text.toString() to header.button.text.toString())
        assertEquals("1 699 000", header.totalValue.text.toString())
        // the choose mode's close: back to the cart's title and Choose
        AppStart.tapView(header.cancelChoose)
        idle(10, 100)
        assertEquals("Cart" to "Choose", header.mainTitle.text.toString() to header.button.text.toString())
    }

    /** The cart's notices show one at a time: a plain cart its delivery progress alone; Choose, nothing chosen yet, the nothing-chosen notice alone. */
    @Test
    fun noticesShowOneAtATime() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        shop.setCartAmount(account, 1003, 1)
        val header = openCart().binding.cartWith
        val notices = listOf(header.unpaidHeader.root, header.cartError.root, header.noChoosedItem.root, header.oversizedHeader.root, header.headerPrice)
        val drawn = { notices.filter { it.isShown } }
        assertEquals(listOf<View>(header.headerPrice), drawn())
        AppStart.tapView(header.button)
        idle(10, 100)
        assertEquals(listOf<View>(header.noChoosedItem.root), drawn())
    }

    /** After sign-in from the cart (the verify screen's `key_cart_authorization` result on the activity's router): the cart refreshes, shows the account's unpaid order with its time to pay, and says the list changed. */
    @Test
    fun signInFromTheCartRefreshesItAndShowsTheUnpaidOrder() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1004, 1)
        shop.checkout(account, null, null, true, null)
        shop.setCartAmount(account, 1006, 1)
        val cart = openCart()
        val unpaid = cart.binding.cartWith.unpaidHeader
        assertEquals(View.GONE, unpaid.root.visibility)
        main.router.deliverResult(Unit, "key_cart_authorization")
        idle(20, 100)
        assertEquals(View.VISIBLE, unpaid.root.visibility)
        assertTrue(unpaid.ordersText.text.toString(), unpaid.ordersText.text.startsWith("Time left to pay 29 min"))
        assertEquals("List of products in cart is updated", ShadowToast.getTextOfLatestToast())
        assertEquals(1, cart.getSharedPreferences().getInt("previous_cart_products_amount", 0))
    }

    /** The last line deleted: the empty cart's words and its button, in front of the page; the button opens home. */
    @Test
    fun lastLineDeletedShowsTheEmptyCartWhoseButtonOpensHome() {
        BackendStub.shop().setCartAmount(account, 1006, 1)
        val cart = openCart()
        lineMenu(cart, 1006, R.id.delete)
        val empty = cart.binding.emptyCartView
        assertTrue(AppStart.composeTexts(empty).toString(), cart.getString(R.string.cart_no_results_title) in AppStart.composeTexts(empty))
        AppStart.tap(empty, cart.getString(R.string.goto_main_button))
        idle(20, 100)
        assertTrue(shown(main.supportFragmentManager).any { it is MainPageFragment })
    }

    /** An empty cart offers the shop's popular products; a tap opens the product's card. */
    @Test
    fun emptyCartOffersPopularProducts() {
        val empty = openCart().binding.emptyCartView
        assertEquals(View.VISIBLE, empty.binding.popularProductsOffer.visibility)
        val popular = empty.popularProductsAdapter.products
        assertTrue(popular.isNotEmpty())
        // the first tile reads its picture (shown), title, then price; its words end before the next tile's begin
        val tiles = empty.binding.popularProductsOffer.offerRecycler
        val picture = tiles.getChildAt(0).findViewById<ImageView>(R.id.itemImageNew)
        val (title, price) = listOf(R.id.tvTitleNew, R.id.sellPrice).map { tiles.getChildAt(0).findViewById<View>(it) }
        waitFor { picture.drawable != null }
        assertTrue("the picture is ${picture.width} wide, shows ${picture.drawable}", picture.width > 0 && picture.drawable != null)
        AppStart.assertAbove(picture, title)
        AppStart.assertAbove(title, price)
        assertTrue("the first tile's price touches the second tile", AppStart.gapBetween(price, tiles.getChildAt(1).findViewById(R.id.sellPrice)) > 0)
        AppStart.tapView(tiles.getChildAt(0))
        idle(30, 100)
        assertEquals(popular[0].productId, shown(main.supportFragmentManager).filterIsInstance<ProductCardFragment>().single().requireArguments().getInt("productId"))
    }

    /** With products in the cart, its bought-with row shows the shop's products bought with them; a tap opens one's card, the close button hides the row. */
    @Test
    fun boughtWithRowShowsTheShopsProducts() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        shop.setCartAmount(account, 1003, 1)
        val row = openCart().binding.cartWith.boughtWithBlock
        val tiles = row.findViewById<RecyclerView>(R.id.recycler)
        val titles = (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.tvTitleNew).text.toString() }
        val products = shop.boughtWith(listOf(102, 104), 10).associate { it.get("title").asString to it.get("id").asInt }
        assertEquals(products.keys, titles.toSet())
        AppStart.tapView(tiles.getChildAt(0))
        idle(30, 100)
        assertEquals(products[titles[0]], shown(main.supportFragmentManager).filterIsInstance<ProductCardFragment>().single().requireArguments().getInt("productId"))
        main.onBackPressedDispatcher.onBackPressed()
        idle(30, 100)
        val shownRow = shown(main.supportFragmentManager).filterIsInstance<CartFragment>().single().binding.cartWith.boughtWithBlock
        AppStart.tapView(shownRow.findViewById(R.id.close_button))
        assertFalse(shownRow.findViewById<View>(R.id.recycler).isShown)
    }

    @Test
    fun cartShowsTheSavingAndTheFreeDeliveryPromotion() {
        BackendStub.shop().setCartAmount(account, 1006, 1)
        val promo = openCart().binding.cartWith.promo
        assertEquals(View.VISIBLE, promo.root.visibility)
        assertTrue(promo.promoText.text.toString(), promo.promoText.text.startsWith("Free delivery from 500 000 Learn more"))
        // the way to the promotion's threshold: 199 000 of 500 000
        assertEquals(500000 to 199000, promo.promoProgress.max to promo.promoProgress.progress)
        // its words apart from the bar, on a ground of another colour than theirs (the window's pixel at the words' top corner)
        AppStart.assertReachable(promo.promoText)
        AppStart.assertAbove(promo.promoText, promo.promoProgress)
        val window = main.window.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val at = IntArray(2).also { promo.promoText.getLocationInWindow(it) }
        assertNotEquals(promo.promoText.currentTextColor, shot.getPixel(at[0], at[1]))
    }

    /** The footer's Checkout (the page's own button, below its scroll view): the checkout screen of the cart's lines. */
    private fun openCheckout(): CheckoutFragment {
        AppStart.tapView(openCart().binding.cartWith.root.children.single { it.id == R.id.buy_button })
        idle(30, 100)
        return shown(main.supportFragmentManager).filterIsInstance<CheckoutFragment>().single()
    }

    /** The recipient's fields as the user types them. */
    private fun recipient(checkout: CheckoutFragment, surname: String, name: String) {
        val view = checkout.requireView()
        view.findViewById<CheckoutEditText>(R.id.surname_custom_et).editText.setText(surname)
        view.findViewById<CheckoutEditText>(R.id.name_custom_et).editText.setText(name)
        view.findViewById<CheckoutEditText>(R.id.phone_custom_et).editText.setText("+998 90 1234567")
    }

    @Test
    fun checkoutPlacesAnOrderTheShopRecords() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 2)
        val checkout = openCheckout()
        assertEquals(listOf(1006), checkout.viewModel.currentState.items!!.map { it.skuId })
        // the recipient's fields carry their words where a finger reaches them
        for ((field, word) in listOf(R.id.surname_custom_et to R.string.surname, R.id.name_custom_et to R.string.name, R.id.phone_custom_et to R.string.phone_number)) {
            val view = checkout.requireView().findViewById<View>(field)
            AppStart.assertReachable(view)
            val hint = view.findViewById<TextView>(R.id.hint)
            assertEquals(checkout.getString(word), hint.text.toString())
            assertTrue("${hint.text} is cut off", hint.paint.measureText(hint.text.toString()) <= hint.width)
            AppStart.assertAbove(hint, view.findViewById(R.id.edit_text))
        }
        checkout.binding.orderInfoLayout.let { AppStart.assertAbove(it.totalTv, it.totalPrice) }

        // pickup at a point of the city, the recipient without a name (refused, no order), card payment; then pay
        checkout.onDeliveryPointTypeClick()
        checkout.selectDeliveryPoint(1, "Chilonzor 9, 12", DeliveryType.DELIVERY_POINT, null, true)
        recipient(checkout, "Karimov", "")
        checkout.viewModel.choosePaymentType(PaymentMethod.CARD)
        idle(10, 100)
        checkout.onPayClick(PaymentMethod.CARD)
        idle(10, 100)
        assertEquals("Checkout user info standard error message", ShadowToast.getTextOfLatestToast())
        assertTrue(shop.orders(account, "all").isEmpty())
        recipient(checkout, "Karimov", "Aziz")
        checkout.onPayClick(PaymentMethod.CARD)
        idle(30, 100)

        // 2 x 199 000 less the volume discount (10 % from 2), no delivery price at a pickup point; no error after it
        val order = shop.orders(account, "all").single()
        assertEquals(358200.0, order.total, 0.0)
        assertTrue(shop.cart(account).isEmpty())
        assertFalse(ShadowToast.showedToast(main.getString(R.string.unexpected_error)))
    }

    /** The pickup row lists the points of the user's city (the city the shop keeps for the user); a tap chooses one. */
    @Test
    fun pickupRowListsTheCitysPoints() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        shop.setCartAmount(account, 1003, 1)
        val checkout = openCheckout()
        assertTrue(texts(checkout.binding.citySpinner).contains("Tashkent"))
        AppStart.tapView(checkout.binding.manualDeliveryType.binding.layout)
        idle(10, 100)
        val points = checkout.binding.deliveryPointContainer
        assertEquals(listOf("Chilonzor 9, 12", "Yunusobod 4, 7"), (0 until points.childCount).map { points.getChildAt(it).findViewById<TextView>(R.id.delivery_point_name).text.toString() })
        AppStart.tapView(points.getChildAt(1).findViewById<View>(R.id.layout))
        assertEquals(2L to "Yunusobod 4, 7", checkout.viewModel.currentState.let { it.deliveryPointId to it.deliveryPointName })
    }

    /** The payment block names the ways the shop offers to pay; a tap on one chooses it. */
    @Test
    fun paymentMethodsShowTheirNames() {
        BackendStub.shop().setCartAmount(account, 1006, 1)
        val payment = openCheckout().requireView().findViewById<View>(R.id.payment_method)
        assertTrue(AppStart.composeTexts(payment).containsAll(listOf("Card", "Card checkout page")))
        AppStart.tap(payment, "Card checkout page")
        assertEquals(PaymentMethod.UZUMCHECKOUT, shown(main.supportFragmentManager).filterIsInstance<CheckoutFragment>().single().viewModel.selectedPaymentType.value)
    }

    /**
     * What the cart and the checkout show is what the shop charges: two earbuds with their volume discount
     * (10 % from 2) and a phone; an unknown promo code is refused and changes nothing, WELCOME10 takes 10 % off.
     */
    @Test
    fun shownTotalsAreWhatTheShopCharges() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 2)
        shop.setCartAmount(account, 1003, 1)
        assertTrue(texts(openCart().requireView()).contains("1 858 200 sum"))
        val checkout = openCheckout()
        checkout.onDeliveryPointTypeClick()
        checkout.selectDeliveryPoint(1, "Chilonzor 9, 12", DeliveryType.DELIVERY_POINT, null, true)
        val promo = checkout.binding.promoTextInputLayout
        for ((code, total) in listOf("NOSUCHCODE" to "1 858 200 sum", "WELCOME10" to "1 672 380 sum")) {
            promo.getEditText().setText(code)
            promo.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE)
            idle(20, 100)
            assertEquals(code, total, checkout.binding.paymentTotal.text.toString())
        }
        recipient(checkout, "Karimov", "Aziz")
        checkout.viewModel.choosePaymentType(PaymentMethod.CARD)
        checkout.onPayClick(PaymentMethod.CARD)
        idle(30, 100)
        assertEquals(1672380.0, shop.orders(account, "all").single().total, 0.0)
    }

    @Test
    fun ordersListShowsThePlacedOrder() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1004, 1)
        val placed = shop.checkout(account, null, null, true, null)
        // the profile's orders row opens the list through the screen's router
        main.router.forward(Screens.ordersListScreen(), true)
        idle(30, 100)
        val orders = fragments(main.supportFragmentManager).filterIsInstance<OrdersFragment>().first { it.isResumed }
        assertTrue(orders.ordersAdapter.snapshot().items.toString().contains(placed.id.toString()))
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Lets the app work [times] x 50 ms of its clock, the window drawn each time as a device draws its frames (Compose lays its lazy lists out when drawn). */
    private fun frames(times: Int = 20) = AppStart.frames(main.window.decorView, times)

    /** A finger's move over the window from ([fromX], [fromY]) to ([toX], [toY]) in 10 steps, a frame apart. */
    private fun swipe(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val down = SystemClock.uptimeMillis()
        val window = main.window.decorView
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        for (step in 1..10) {
            frames(1)
            val action = if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0))
        }
        frames()
    }

    /**
     * With the remote config's new_cart on, the cart tab opens the new cart: its lines and total; a line swiped
     * away leaves the shop's cart, a line's plus reaches the shop's cart and the total is the shop's for the new amount;
     * its discounts page opens and closes back to the cart; Buy opens the checkout of the chosen lines with their amounts.
     */
    // In a sandbox of its own (an instrumented package sets one apart): Screens is one object per sandbox and keeps
    // the cart's experiment flag of the first app that opened a cart, and this test hands the app its own remote config.
    @Test
    @Config(instrumentedPackages = ["app.fragments"])
    fun newCartChangesReachTheShopAndBuyOpensTheCheckout() {
        loadKoinModules(module { single { RemoteConfigSource(RemoteConfigSource.DELIVERED + ("new_cart" to """{"experiment_id":"new_cart","group_id":"a","enabled":true}""")) } })
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1003, 1)
        shop.setCartAmount(account, 1006, 1)
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_cart))
        frames()
        val cart = shown(main.supportFragmentManager).filterIsInstance<DrabeTiaScreen>().single().requireView()
        // the first line, and the total of the chosen ones: 1 500 000 + 199 000
        assertTrue(AppStart.composeTexts(cart).toString(), AppStart.composeTexts(cart).containsAll(listOf("Smartphone Lite", "1 699 000")))

        // the phone's line swiped to the start: the earbuds' line moves up; the removal reaches the shop once its undo time is over
        val shows = { node: SemanticsNode, text: String -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val phone = AppStart.composeNodes(cart).first { shows(it, "Smartphone Lite") }
        phone.boundsInWindow.center.y.let { swipe(cart.width * 0.95f, it, cart.width * 0.05f, it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        frames()
        assertEquals(setOf(1006), shop.cart(account).keys)
        // the earbuds' plus, the control after the line's amount: the shop's cart holds 2, priced by the shop at 2 x 179 100 (2 or more: -10%)
        val nodes = AppStart.composeNodes(cart)
        val amount = nodes.drop(nodes.indexOfFirst { shows(it, "Earbuds Mini") }).first { shows(it, "1") }
        nodes.drop(nodes.indexOf(amount)).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        frames()
        waitFor { "358 200" in AppStart.composeTexts(cart) }
        assertEquals(mapOf(1006 to 2), shop.cart(account))
        assertTrue(AppStart.composeTexts(cart).toString(), "358 200" in AppStart.composeTexts(cart))

        // the list scrolled up to its summary, whose discount row opens the discounts page
        repeat(2) { swipe(cart.width / 2f, cart.height * 0.7f, cart.width / 2f, cart.height * 0.2f) }
        AppStart.tap(cart, "Discount for products")
        frames()
        assertTrue(shown(main.supportFragmentManager).any { it is DiscountsScreen })
        main.onBackPressedDispatcher.onBackPressed()
        frames()
        assertEquals(listOf(true, false), shown(main.supportFragmentManager).let { listOf(it.any { f -> f is DrabeTiaScreen }, it.any { f -> f is DiscountsScreen }) })

        AppStart.tap(cart, "Checkout")
        frames()
        val checkout = shown(main.supportFragmentManager).filterIsInstance<CheckoutFragment>().single()
        assertEquals(listOf(1006 to 2), checkout.viewModel.currentState.items!!.map { it.skuId to it.amount })
    }

    /** The cart's price request fails as the cart opens (no network); a later change of the cart is priced and shown. */
    @Test
    fun cartIsPricedAgainAfterItsPriceRequestFailed() {
        var offline = true
        loadKoinModules(module {
            factory<CartMerger> {
                val priced = CalculateCartPriceImpl(get())
                object : CartMerger {
                    override suspend fun invoke(selectedItems: List<CartItem>, deselectedItems: List<CartItem>): CalculatedCart =
                        if (offline) throw IOException("no network") else priced(selectedItems, deselectedItems)
                }
            }
        })
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        shop.setCartAmount(account, 1003, 1)
        val cart = openCart()
        offline = false
        ItemQuantityChangeHandler(cart, cart.adapter.items.single { it.skuId == 1006 })(3)
        idle(10, 100)
        // 1 500 000 + 3 x 179 100 (2 or more: -10 %)
        assertTrue(texts(cart.requireView()).toString(), "2 037 300 sum" in texts(cart.requireView()))
    }

    /** Two lines over what is left in stock list behind the notice's show button; with one line deleted, the one left over stock is listed. */
    @Test
    fun oneChangedLineLeftIsListed() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1003, 12)
        shop.setCartAmount(account, 1006, 50)
        // another buyer takes one of each
        shop.requestCode("998907654321")
        val other = shop.account(shop.verifyCode(shop.sentCode("998907654321")))
        shop.setCartAmount(other, 1003, 1)
        shop.setCartAmount(other, 1006, 1)
        shop.checkout(other, null, null, true, null)
        val cart = openCart()
        val notice = cart.binding.cartWith.cartError
        assertEquals(View.GONE to View.VISIBLE, notice.changedItemsList.visibility to notice.showButton.visibility)
        RemoveItemFromCartReference(cart.viewModel)(cart.adapter.items.single { it.skuId == 1006 })
        idle(10, 100)
        assertEquals(View.VISIBLE to View.GONE, notice.changedItemsList.visibility to notice.showButton.visibility)
    }
}
