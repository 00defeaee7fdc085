/*
 * Calls GetCartPromotion against the BackendStub server with two cart sums, one below the server's
 * 500 000 threshold and one above it. Moshi and Retrofit are set up the same way as in the cart
 * view model test, so envelope-wrapped responses decode the same way.
 */
package app.cart.interactor

import api.ProductApi
import app.payload.EnvelopedPayloadAdapterFactory
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The cart's promotion is the stand-in's nearest one the cart sum has not reached; none left is an error. */
class GetCartPromotionTest {
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun promotionUntilItsThresholdIsReached() = runBlocking {
        // The server is started inside the test and stopped by the @After method above.
        val base = BackendStub.start(0)
        val moshi = Moshi.Builder().add(EnvelopedPayloadAdapterFactory()).add(GeneratedJsonAdapterFactory())
            .add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(ProductApi::class.java)
        val useCase = GetCartPromotion(api)

        // 320 000 is below 500 000, so that promotion is the one returned.
        val promotion = useCase.getPromotion(320_000.0)
        assertEquals(500_000, promotion.minPrice)
        assertEquals("Free delivery from 500 000", promotion.text)

        // 600 000 is past the last threshold, so no promotion is left; assertThrows takes a plain
        // lambda, hence the inner runBlocking around the suspend call.
        val error = assertThrows(Exception::class.java) { runBlocking { useCase.getPromotion(600_000.0) } }
        assertEquals("Cart promotion is empty", error.message)
    }
}
