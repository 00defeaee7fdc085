/*
 * Adds two items to the BackendStub cart through RemoteCartGatewayImpl and checks what the server
 * stored. It then prices the items with CalculateCartPriceImpl, once with both selected and once
 * with one passed as deselected. The API is rebuilt in @Before and the server stopped in @After,
 * so every test starts with its own server.
 */
package app.cart7

import api.ProductApi
import app.cart5.RemoteCartGatewayImpl
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Items added through the cart gateway are priced by the back-end stand-in, volume discount included. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartTotalsTest {
    /**
     * Set in start; reading it before start runs throws UninitializedPropertyAccessException.
     */
    private lateinit var api: ProductApi

    @Before
    fun start() {
        val base = BackendStub.start(0)
        val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
        api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(ProductApi::class.java)
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun addedItemsShowTheStandInTotalsAndDiscount() = runBlocking {
        val gateway = RemoteCartGatewayImpl(api)
        // The returned item carries the amount the server recorded, checked two lines below.
        val discounted = gateway.addItemToCart(1006, 2)
        val plain = gateway.addItemToCart(1004, 1)
        // Map equality ignores order, so this checks only each sku's amount in the server's cart.
        assertEquals(mapOf(1006 to 2, 1004 to 1), BackendStub.shop().cart(0))
        assertEquals(2, discounted.amount)

        // The first list holds the selected items and the second the deselected ones.
        val cart = CalculateCartPriceImpl(api)(listOf(discounted, plain), emptyList())
        // 1 400 000 is the price before any discount.
        assertEquals(1_400_000.0, cart.cartFullPrice, 0.001)
        // The discounted line costs 358 200 and the plain one 749 000, so 1 107 200 in all.
        assertEquals(358_200.0 + 749_000.0, cart.cartTotalPrice, 0.001)
        // 1 400 000 − 1 107 200 = 292 800.
        assertEquals(cart.cartFullPrice - cart.cartTotalPrice, cart.discountAmount, 0.001)
        // failed stays false when the server priced the cart.
        assertFalse(cart.failed)

        // Moving the plain item to the deselected list leaves only the discounted line's 358 200
        // in the total.
        val onlyDiscounted = CalculateCartPriceImpl(api)(listOf(discounted), listOf(plain))
        assertEquals(358_200.0, onlyDiscounted.cartTotalPrice, 0.001)
        // skuId is a Long here, although addItemToCart took the sku as an Int literal.
        assertEquals(1004L, onlyDiscounted.deselectedCartItems.single().skuId)
    }
}
