/*
 * Builds a CartViewModel against the BackendStub HTTP server and an in-memory Room database, then
 * reads what its flows emit. cartViewModel first puts two items in the server cart through
 * RemoteCartGatewayImpl. It then wires the real gateways, pricing use cases and CartStore, and
 * fills every collaborator the checked paths should not call with a proxy from unused(). Each test
 * reads flows through await, which runs the suspend block on an IO thread while the test thread
 * pumps the Robolectric main looper, so work the view model posts to the main thread can run. The
 * pricesOnBackend switch prices the same cart either on the server or in the app.
 */
package app.cart

import android.content.Context
import android.os.Looper
import androidx.room.Room
import api.ProductApi
import app.callbacks.BooleanCallback
import app.cart.interactor.BoughtWithCartState
import app.cart.interactor.CartPreferences
import app.cart.interactor.CartPricing
import app.cart.interactor.GetCartPromotion
import app.cart.interactor.GetCreatedOrders
import app.cart.interactor.GetMinimalDeliveryPrices
import app.cart5.LocalCartGatewayImpl
import app.cart5.RemoteCartGatewayImpl
import app.cart7.CalculateCartPriceImpl
import app.cart7.CartPriceOnBackendFlag
import app.cart7.LocalCartItemsFlowProvider
import app.cart7.SynchronizeCartImpl
import app.delivery.DeliveryInteractor
import app.empty.popular.PopularOfferInteractor
import app.resources.ResourceStrings
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import data.local.products.ViewedProductsReader
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.payload.EnvelopedPayloadAdapterFactory
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.ProductGatewayImpl
import raffle.panel.GetCartRafflePromo
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.data.local.db.LocalDatabase
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

/** The cart view model synchronises the stand-in's cart and shows its items, total and discount, and the popular offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartViewModelTest {
    /**
     * The Robolectric application, shared by the Room database and the "cart" SharedPreferences;
     * JUnit builds a new instance per test, so each test gets a fresh, empty database.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets DAO calls run on the Robolectric test thread, which is the main
     * thread and which Room otherwise rejects.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Pairs with BackendStub.start in cartViewModel: the database is closed and the server stopped
     * after every test, whether it passed or failed.
     */
    @After
    fun stop() {
        database.close()
        BackendStub.stop()
    }

    /** Parts the cart screen does not reach here: flows are empty, flags off, anything else fails. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) {
            // Kotlin methods returning a non-null Boolean compile to primitive boolean, which
            // matches Boolean.TYPE and answers false; a method returning a boxed Boolean falls
            // through to the throwing branch.
            java.lang.Boolean.TYPE -> false
            // The return type must be exactly Flow; a method declared to return StateFlow or
            // another subtype throws. Object methods such as hashCode and toString also reach this
            // handler and throw, because they return int or String.
            kotlinx.coroutines.flow.Flow::class.java -> emptyFlow<Any>()
            else -> throw UnsupportedOperationException(m.name)
        }
    } as T

    /**
     * Returns block's value, or rethrows its exception, once the coroutine on Dispatchers.IO
     * completes; the calling thread meanwhile keeps draining the main Looper so view-model work
     * queued there can run instead of waiting out the timeout.
     */
    private fun <T> await(block: suspend () -> T): T {
        // After 20 000 ms withTimeout throws TimeoutCancellationException, which completes result
        // exceptionally and so also ends the polling loop below.
        val result = GlobalScope.async(Dispatchers.IO) { withTimeout(20_000) { block() } }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            // Polls every 10 ms; the deferred's completion is checked before each idle.
            Thread.sleep(10)
        }
        // result is already complete here, so runBlocking returns at once with the value or
        // rethrows the block's failure.
        return runBlocking { result.await() }
    }

    /**
     * Order matters: the server is started and its cart seeded before the view model exists, so
     * the cart synchronisation it drives finds two items on the server.
     */
    private fun cartViewModel(pricesOnBackend: Boolean): CartViewModel {
        // Returns the base URL that both Retrofit APIs below are rooted at, with "api/" appended.
        val base = BackendStub.start(0)
        // Moshi asks factories in the order added, so EnvelopedPayloadAdapterFactory gets the
        // first chance at each type and the reflective KotlinJsonAdapterFactory the last.
        val moshi = Moshi.Builder().add(EnvelopedPayloadAdapterFactory()).add(GeneratedJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
        // One Retrofit serves both the cart ProductApi and the product.ProductApi that feeds the
        // popular offer.
        val retrofit = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val api = retrofit.create(ProductApi::class.java)
        val remote = RemoteCartGatewayImpl(api)
        // Seeds the server cart with sku 1006 at amount 2 and sku 1004 at amount 1; the first test
        // expects exactly these pairs back.
        runBlocking {
            remote.addItemToCart(1006, 2)
            remote.addItemToCart(1004, 1)
        }

        // One preferences file serves CartPreferences, BoughtWithCartState, UserManager and the
        // view model itself.
        val prefs = context.getSharedPreferences("cart", Context.MODE_PRIVATE)
        // The same Room-backed gateway is read by LocalCartItemsFlowProvider and written through
        // SynchronizeCartImpl together with the remote gateway.
        val local = LocalCartGatewayImpl(database.cartDao())
        val cartItems = LocalCartItemsFlowProvider(local)
        // One instance is shared by the view model and CartStore, so both price the cart through
        // the same API.
        val calculate = CalculateCartPriceImpl(api)
        // Any call on this gateway whose return type is neither boolean nor Flow throws
        // UnsupportedOperationException.
        val delivery = DeliveryInteractor(unused())
        val minimalDelivery = GetMinimalDeliveryPrices(CartPreferences(prefs), delivery)
        // Always reports a signed-in user, both to SynchronizeCartImpl and to the view model.
        val signedIn = object : BooleanCallback { override fun invoke() = true }
        val viewed = ViewedProductsReader(database)
        val popular = PopularOfferInteractor(ProductGatewayImpl(retrofit.create(product.ProductApi::class.java)))
        // Arguments are positional and must follow CartViewModel's parameter order; two separate
        // CartPreferences instances wrap the same prefs.
        val viewModel = CartViewModel(
            ResourceStrings(context.resources), popular, viewed, cartItems, unused(), unused(), unused(),
            BoughtWithCartState(prefs, api), GetCartPromotion(api), SynchronizeCartImpl(signedIn, local, remote),
            CartPricing(CartPreferences(prefs), delivery), minimalDelivery, GetCreatedOrders(unused()), unused(), unused(),
            object : CartPriceOnBackendFlag { override fun invoke() = pricesOnBackend }, calculate, GetCartRafflePromo(unused()),
            unused(), prefs, unused(), signedIn, unused(), CartStore(cartItems, calculate, minimalDelivery),
            AppState.Preferences(), UserManager(prefs), StatisticsManager(viewed), GetOffers(popular),
        )
        return viewModel
    }

    @Test
    fun showsTheStandInCartItemsAndTotal() {
        // With pricesOnBackend true the totals come from CalculateCartPriceImpl's server call.
        val viewModel = cartViewModel(pricesOnBackend = true)
        // first with isNotEmpty skips the empty lists emitted before the server cart has arrived.
        val items = await { viewModel.items.first { it.isNotEmpty() } }
        // Sorted by sku so the check does not depend on the order the view model lists items in.
        assertEquals(listOf(1004 to 1, 1006 to 2), items.map { it.skuId to it.amount }.sortedBy { it.first })
        // 358 200 + 749 000 = 1 107 200.
        assertEquals(358_200.0 + 749_000.0, await { viewModel.lastPrice.first() }, 0.001)
        // The discount is full minus paid: 1 400 000 − 1 107 200 = 292 800, the same full price
        // CartTotalsTest gets from the server.
        assertEquals(1_400_000.0 - 358_200.0 - 749_000.0, await { viewModel.discount.first() }, 0.001)

        // If the first emission is not Shown, the cast throws ClassCastException and the test
        // fails there.
        val popularOffer = await { viewModel.popularOfferShown.first() } as EmptyViewWithOffers.OffersState.Shown
        assertEquals("Popular", popularOffer.offer.label)
        assertEquals(false, popularOffer.offer.products.isEmpty())
    }

    @Test
    fun totalsCountEachItemsQuantityWhenTheAppPricesTheCart() {
        // Without the back end's pricing the app sums the per-unit prices, each less the volume discount its amount
        // reaches: 2 x 179 100 + 749 000
        val viewModel = cartViewModel(pricesOnBackend = false)
        // Only waits until the items have arrived, so the price read below is taken with both
        // items present.
        await { viewModel.items.first { it.isNotEmpty() } }
        // 2 × 179 100 = 358 200, plus 749 000 gives 1 107 200, the same total the server produced
        // in the first test.
        assertEquals(2 * 179_100.0 + 749_000.0, await { viewModel.priceToPay.first() }, 0.001)
    }
}
