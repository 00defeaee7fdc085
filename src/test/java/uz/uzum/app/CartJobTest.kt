package uz.uzum.app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cart.CartFragment
import app.cart.ItemQuantityChangeHandler
import app.cart.MoveItemToFavoritesReference
import app.cart.RemoveItemFromCartReference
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
import app.productcard2.ProductCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.mivevik.data.local.db.LocalDatabase
import uz.uzum.app.AppStart.idle
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.texts
import uz.uzum.app.AppStart.waitFor

/** The cart jobs in the started app, for an account signed in by phone: J15 manage the cart (a line deleted and moved to favourites, J28), J16 its promotion, J17 check out, J26 the orders list. */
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
        AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_cart).performClick()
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

        val earbuds = cart.adapter.items.single { it.skuId == 1006 }
        ItemQuantityChangeHandler(cart, earbuds)(3)
        idle(10, 100)
        assertEquals(3, shop.cart(account)[1006])

        RemoveItemFromCartReference(cart.viewModel)(cart.adapter.items.single { it.skuId == 1003 })
        idle(10, 100)
        assertEquals(setOf(1006), shop.cart(account).keys)
    }

    /** J15 the visible cart lines are logged as product impressions when the app bar moves (its offset listener). */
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

    /** Taps the undo of the cart's snackbar, which shows [message]. */
    private fun undo(cart: CartFragment, message: String) {
        val snackbar = cart.binding.snackbarContainer
        // The snackbar is posted on the main looper after the cart write; wait for it.
        waitFor { texts(snackbar).contains(message) }
        assertTrue(texts(snackbar).contains(message))
        snackbar.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle(10, 100)
    }

    /** J15/J28 a cart line moved to favourites leaves the cart for the favourites; the snackbar's undo puts it back. */
    @Test
    fun movedToFavouritesAndUndone() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        val cart = openCart()
        val earbuds = cart.adapter.items.single { it.skuId == 1006 }
        val favourites = { runBlocking(Dispatchers.IO) { KoinPlatform.getKoin().get<LocalDatabase>().idsDao().getAll().map { it.productId } } }
        MoveItemToFavoritesReference(cart.viewModel)(earbuds)
        idle(10, 100)
        assertTrue(shop.cart(account).isEmpty())
        assertEquals(listOf(earbuds.id), favourites())
        undo(cart, "Item moved to favorites")
        assertEquals(setOf(1006), shop.cart(account).keys)
        assertEquals(emptyList<Int>(), favourites())
    }

    /** J15 a deleted cart line offers its undo snackbar; the undo puts the line back in the shop's cart. */
    @Test
    fun deletedAndUndone() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        val cart = openCart()
        RemoveItemFromCartReference(cart.viewModel)(cart.adapter.items.single { it.skuId == 1006 })
        idle(10, 100)
        assertTrue(shop.cart(account).isEmpty())
        undo(cart, "Item deleted")
        assertEquals(setOf(1006), shop.cart(account).keys)
    }

    /** J15 selection: the header's choose button, then choose all selects every line and prices them all. */
    @Test
    fun chooseAllSelectsEveryLine() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 1)
        shop.setCartAmount(account, 1003, 1)
        val cart = openCart()
        val header = cart.binding.cartWith
        header.button.performClick()
        idle(10, 100)
        assertEquals("Choose all", header.button.text.toString())
        header.button.performClick()
        idle(10, 100)
        assertEquals(setOf(1003, 1006), cart.adapter.selectedIds)
        assertEquals("Chosen count: 2" to "Unchoose all", header.mainTitle.text.toString() to header.button.text.toString())
        assertEquals("1 699 000", header.totalValue.text.toString())
    }

    /** J15 after sign-in from the cart (the verify screen's `key_cart_authorization` result on the activity's router): the cart refreshes, shows the account's unpaid order with its time to pay, and says the list changed. */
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

    /** J15 an empty cart offers the shop's popular products; a tap opens the product's card. */
    @Test
    fun emptyCartOffersPopularProducts() {
        val empty = openCart().binding.emptyCartView
        assertEquals(View.VISIBLE, empty.binding.popularProductsOffer.visibility)
        val popular = empty.popularProductsAdapter.products
        assertTrue(popular.isNotEmpty())
        empty.popularProductsAdapter.onProductClick!!(popular[0], 0)
        idle(30, 100)
        assertEquals(popular[0].productId, shown(main.supportFragmentManager).filterIsInstance<ProductCardFragment>().single().requireArguments().getInt("productId"))
    }

    @Test
    fun cartShowsTheSavingAndTheFreeDeliveryPromotion() {
        BackendStub.shop().setCartAmount(account, 1006, 1)
        val promo = openCart().binding.cartWith.promo
        assertEquals(View.VISIBLE, promo.root.visibility)
        assertTrue(promo.promoText.text.toString(), promo.promoText.text.startsWith("Free delivery from 500 000 Learn more"))
        // the way to the promotion's threshold: 199 000 of 500 000
        assertEquals(500000 to 199000, promo.promoProgress.max to promo.promoProgress.progress)
    }

    @Test
    fun checkoutPlacesAnOrderTheShopRecords() {
        val shop = BackendStub.shop()
        shop.setCartAmount(account, 1006, 2)
        openCart().requireView().findViewById<View>(R.id.buy_button).performClick()
        idle(30, 100)
        val checkout = shown(main.supportFragmentManager).filterIsInstance<CheckoutFragment>().single()
        assertEquals(listOf(1006), checkout.viewModel.currentState.items!!.map { it.skuId })

        // pickup at a point of the city, the recipient, card payment; then pay
        checkout.onDeliveryPointTypeClick()
        checkout.selectDeliveryPoint(1, "Chilonzor 9, 12", DeliveryType.DELIVERY_POINT, null, true)
        val view = checkout.requireView()
        view.findViewById<CheckoutEditText>(R.id.surname_custom_et).editText.setText("Karimov")
        view.findViewById<CheckoutEditText>(R.id.name_custom_et).editText.setText("Aziz")
        view.findViewById<CheckoutEditText>(R.id.phone_custom_et).editText.setText("+998 90 1234567")
        checkout.viewModel.choosePaymentType(PaymentMethod.CARD)
        idle(10, 100)
        checkout.onPayClick(PaymentMethod.CARD)
        idle(30, 100)

        // 2 x 199 000 less the volume discount (10 % from 2), no delivery price at a pickup point
        val order = shop.orders(account, "all").single()
        assertEquals(358200.0, order.total, 0.0)
        assertTrue(shop.cart(account).isEmpty())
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
}
