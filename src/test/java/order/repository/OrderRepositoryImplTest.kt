/*
 * Checks that OrderRepositoryImpl.makeOrder places an order at the BackendStub and that the stub's
 * stored order agrees with the response. Before each test the stub is started and a Retrofit
 * OrderApi is built under its api path; after each test the stub is stopped. request builds a
 * one-line MakeOrderRequest in which only the SKU id, the amount and the promo code vary.
 */
package order.repository

import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import nn.GeneratedJsonAdapterFactory
import order.api.OrderApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.feature.order.data.model.MakeOrderRequest
import ru.mivevik.feature.order.data.model.OrderItem

/** The checkout's order request is placed through the order repository at the back-end stand-in. */
class OrderRepositoryImplTest {
    private lateinit var repository: OrderRepositoryImpl

    @Before
    fun start() {
        val base = BackendStub.start(0)
        val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(OrderApi::class.java)
        repository = OrderRepositoryImpl(api)
    }

    @After
    fun stop() = BackendStub.stop()

    private fun request(skuId: Int, amount: Int, promoCode: String = "") = MakeOrderRequest(
        null,
        listOf(OrderItem(null, skuId, amount, 0.0, null, null, null, null, null, null, null, null, null, emptyList(), null)),
        DeliveryDto(city = 1, deliveryType = "DELIVERY_POINT", pickupPointsId = 1L),
        true, "CARD", promoCode, null,
    )

    @Test
    fun placesTheCartLinesAsAnUnpaidOrderAtTheStandInTotal() = runBlocking {
        val shop = BackendStub.shop()
        // User 0's cart is filled first, because the test expects placing the order to empty it.
        shop.setCartAmount(0, 1004, 2)
        val response = repository.makeOrder(request(1004, 2))
        // The response's order id must find the order in the stub under user 0.
        val order = shop.order(0, response.orderId!!)
        // The amount the response reports must equal the stub's order total within 0.001.
        assertEquals(order.total, response.recipientAmount!!, 0.001)
        assertEquals(2, response.items!!.single().amount)
        assertTrue(shop.cart(0).isEmpty())
        // A freshly placed order is expected to stay unpaid.
        assertFalse(shop.isPaid(order.id))
    }

}
