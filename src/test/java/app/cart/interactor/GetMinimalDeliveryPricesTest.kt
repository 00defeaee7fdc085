/*
 * Stores city 2 in SharedPreferences, then runs GetMinimalDeliveryPrices through a real
 * DeliveryInteractor and DeliveryGatewayImpl against the BackendStub server and checks the courier
 * and pick-point minimums. Robolectric supplies the Application whose preferences CartPreferences
 * reads.
 */
package app.cart.interactor

import android.content.Context
import app.delivery.DeliveryGatewayImpl
import app.delivery.DeliveryInteractor
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import deliveryapi.DeliveryApi
import kotlinx.coroutines.runBlocking
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The cart's minimal delivery prices are the stand-in's free-delivery thresholds for the stored city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetMinimalDeliveryPricesTest {
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun courierThresholdFromTheFreeDeliveryPromotion() = runBlocking {
        val base = BackendStub.start(0)
        // Unlike the cart tests, DeliveryApi is decoded without EnvelopedPayloadAdapterFactory:
        // generated adapters first, then reflection.
        val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(DeliveryApi::class.java)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cart", Context.MODE_PRIVATE)
        // commit writes synchronously, unlike apply, so the city is stored before the use case
        // reads it; "city_id" is the same key CitiesViewModelTest checks after a city is chosen.
        prefs.edit().putInt("city_id", 2).commit()

        val prices = GetMinimalDeliveryPrices(CartPreferences(prefs), DeliveryInteractor(DeliveryGatewayImpl(api)))
            .getMinimalDeliveryPrices()
        // 500 000 for the courier is the same sum GetCartPromotionTest gets as the free-delivery
        // threshold.
        assertEquals(500_000.0, prices.courier, 0.001)
        // For this city the pick point comes back as 0.0.
        assertEquals(0.0, prices.pickPoint, 0.001)
    }
}
