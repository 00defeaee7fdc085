/*
 * Checks that PaymentResultViewModel shows an order placed at the BackendStub as waiting for
 * payment, with the order total in its last block, and shows it as paid once the stub marks it
 * paid. The view model reads order info through OrderInfoInteractor and OrderInfoRemoteImpl over a
 * Retrofit OrderResultApi at the stub's api path. Analytics go to an EventTarget that ignores
 * every event. loadData is called again after the payment so the title is read afresh.
 */
package paymentresult

import analytics5.AnalyticsEvent
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import events.EventTarget
import kotlinx.coroutines.runBlocking
import nn.GeneratedJsonAdapterFactory
import order.result.api.OrderResultApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment2.OrderInfoInteractor
import payment2.OrderInfoRemoteImpl
import paymentresult.analytics.PaymentResultAnalytics
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The payment result of a placed order shows it unpaid (billing stand-in) until a test sets it paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentResultViewModelTest {
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun placedOrderShowsUnpaidUntilPaidByTest() = runBlocking {
        val base = BackendStub.start(0)
        val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(OrderResultApi::class.java)
        val shop = BackendStub.shop()
        shop.setCartAmount(0, 1004, 1)
        // User 0 checks out one unit of SKU 1004, put in the cart just before.
        val order = shop.checkout(0, mapOf(1004 to 1), null, true, null)
        val sender = object : EventTarget {
            override fun onSelected(builder: AnalyticsEvent.Builder) = Unit
            override fun onAction(builder: AnalyticsEvent.Builder) = Unit
        }
        val viewModel = PaymentResultViewModel(PaymentResultAnalytics(sender), order.id, false, OrderInfoInteractor(OrderInfoRemoteImpl(api)))

        viewModel.loadData()
        // The title flow must replay exactly one value, or single() throws.
        assertTrue(viewModel.title.replayCache.single().contains("waits for payment"))
        // The last block's content must parse as a number equal to the order total within 0.001.
        assertEquals(order.total, viewModel.blocks.value.last().content.toDouble(), 0.001)

        shop.setPaidByTest(order.id)
        // A second load replaces the replayed title with the paid one.
        viewModel.loadData()
        assertTrue(viewModel.title.replayCache.single().contains("is paid"))
    }
}
