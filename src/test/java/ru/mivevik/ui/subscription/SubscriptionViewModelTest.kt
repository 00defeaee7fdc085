/*
 * Runs SubscriptionViewModel against the BackendStub through the real ProductGatewayImpl and a
 * Retrofit ProductApi. The EventTarget only records analytics builders. After subscribeOnProduct,
 * the test idles the main looper until state has a value, then checks that state, what the stub
 * stored and how many events went out.
 */
package ru.mivevik.ui.subscription

import analytics5.AnalyticsEvent
import android.content.Context
import android.os.Looper
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import el0.AnalyticsTracker
import events.EventTarget
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.ProductApi
import product.ProductGatewayImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Subscribing to a sold-out product's SKUs reaches the back-end stand-in, one subscription a SKU. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionViewModelTest {
    /**
     * Both callbacks append here, so the final size counts selected and action events together.
     */
    private val sent = mutableListOf<AnalyticsEvent.Builder>()
    private lateinit var viewModel: SubscriptionViewModel

    @Before
    fun start() {
        val base = BackendStub.start(0)
        // Moshi tries factories in the order added: generated adapters first, reflection only for
        // classes without one.
        val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
        // Retrofit needs a base URL ending in '/', which "api/" keeps.
        val api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(ProductApi::class.java)
        val target = object : EventTarget {
            override fun onSelected(builder: AnalyticsEvent.Builder) { sent += builder }
            override fun onAction(builder: AnalyticsEvent.Builder) { sent += builder }
        }
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        viewModel = SubscriptionViewModel(preferences, AnalyticsTracker(target), ProductGatewayImpl(api))
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun everySkuIsSubscribedForTheMailAndSuccessIsShown() {
        viewModel.subscribeOnProduct(arrayListOf(1001, 1002), "buyer@example.com", 101)
        // Allows at most 100 rounds of idling and 20 ms sleeps, about two seconds, for the
        // request's result to reach state; once a value appears, the remaining rounds do nothing.
        repeat(100) {
            if (viewModel.state.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        assertEquals(SubscriptionState.Success, viewModel.state.value)
        // Expects one subscription per SKU, in the order given.
        assertEquals(listOf(1001, 1002), BackendStub.shop().subscriptions().map { it["skuId"] })
        assertEquals("buyer@example.com", BackendStub.shop().subscriptions().first()["mail"])
        assertEquals(1, sent.size)
    }
}
