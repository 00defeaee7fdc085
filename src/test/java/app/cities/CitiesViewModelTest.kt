/*
 * Builds CitiesViewModel over CitiesGatewayImpl against the BackendStub server, with a
 * CityEventSource whose EventTarget records the names of events sent to onSelected. The test waits
 * up to 200 rounds for the city list, then searches and selects a city. After each action it idles
 * the main looper so the state and preference writes land before the assertions. The choice shows
 * up in preferences, as a NavigateUp effect and in the recorded events.
 */
package app.cities

import android.content.Context
import android.os.Looper
import analytics5.AnalyticsEvent
import api.CitiesApi
import app.callbacks.BooleanCallback
import app.cities.data.CitiesGatewayImpl
import app.payload.EnvelopedPayloadAdapterFactory
import backend.stub.BackendStub
import cityevents.CityEventSource
import citysearch.CitiesAction
import citysearch.NavigationEvent
import com.squareup.moshi.Moshi
import events.EventTarget
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The city list comes from the back-end stand-in, a search narrows it, and a chosen city is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CitiesViewModelTest {
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun searchesAndKeepsTheChosenCity() = runBlocking {
        // Generated adapters are asked before EnvelopedPayloadAdapterFactory here, the reverse of
        // the cart tests' order.
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(EnvelopedPayloadAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(BackendStub.start(0)).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(CitiesApi::class.java)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cities", Context.MODE_PRIVATE)
        val sent = ArrayList<String>()
        // Only onSelected records names; events sent to onAction are dropped, so sent lists
        // onSelected calls alone.
        val target = object : EventTarget {
            override fun onSelected(builder: AnalyticsEvent.Builder) { sent += builder.build().name }
            override fun onAction(builder: AnalyticsEvent.Builder) {}
        }
        val viewModel = CitiesViewModel(prefs, CitiesGatewayImpl(api), CityEventSource(object : BooleanCallback {
            override fun invoke() = false
        }, target))
        // Idles and sleeps 10 ms only while the list is empty; later rounds do nothing.
        repeat(200) {
            if (viewModel.state.value.citiesList.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        // Expected in the order the server returns them.
        assertEquals(listOf("Tashkent", "Samarkand", "Bukhara"), viewModel.state.value.citiesList.map { it.name })

        // The lower-case letters of "Samarkand" still match the upper-case query, so the search
        // ignores case.
        viewModel.onAction(CitiesAction.PerformSearch("SAM"))
        shadowOf(Looper.getMainLooper()).idle()
        val found = viewModel.state.value.citiesListFiltered
        assertEquals(listOf("Samarkand"), found.map { it.name })

        viewModel.onAction(CitiesAction.SelectCity(found.single()))
        shadowOf(Looper.getMainLooper()).idle()
        // The default 1 comes back only if the key is missing, so 2 shows the selection was
        // written.
        assertEquals(2, prefs.getInt("city_id", 1))
        // first suspends inside runBlocking until an effect is available.
        assertEquals(NavigationEvent.NavigateUp("Samarkand"), viewModel.effects.first())
        // Only these two events reach onSelected, in this order; the search sent none there.
        assertEquals(listOf("PAGE_VIEW", "BUTTON_CLICKED"), sent)
    }
}
