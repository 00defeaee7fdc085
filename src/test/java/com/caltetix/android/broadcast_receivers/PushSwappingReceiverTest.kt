/*
 * Checks that a dismissed push handed to PushSwappingReceiver ends up as a single
 * NOTIFICATION_REJECTED event posted to the stub's events path, with the push title among its
 * properties. The test turns analytics on in shared preferences. It restarts Koin with every
 * source this setup provides, plus a Retrofit at the stub's base URL under the analytics adapter
 * name. It creates the KEAnalytics instance before firing the receiver. It then polls the stub's
 * recorded requests through reflection until an events request appears.
 */
package com.caltetix.android.broadcast_receivers

import android.content.Intent
import app.contract.CodeLengthSource
import app.contract.CredentialsSource
import app.contract.EmailSource
import app.contract.PhoneSource
import app.contract.TitleSource
import app.language.Language2
import app.language.LanguageProvider
import app.logging3.InfoReporter
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import config.ServiceTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.network.mapper.UUIDAdapter
import storage.LoggerSource

/** A dismissed push is reported to the analytics events path as a rejected notification. */
// In a sandbox of its own (an instrumented package sets one apart): KEAnalytics is one object per sandbox and keeps
// the Koin lookups of the first app that used it, and this test hands it its own.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["com.telsatro.keanalytics"])
class PushSwappingReceiverTest {

    // The stand-in keeps what its events path receives in a package-private list.
    private val eventsField = backend.stub.Shop::class.java.getDeclaredField("events").apply { isAccessible = true }

    @After
    fun stop() {
        stopKoin()
        BackendStub.stop()
    }

    @Test
    fun dismissedPushReachesTheEventsPath() {
        // Started inside the test so its base URL exists before the analytics Retrofit is declared
        // below.
        val base = BackendStub.start(0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("analytics", 0)
        // commit() writes synchronously, so the flag is stored before anything below reads the
        // preferences.
        prefs.edit().putBoolean(KEAnalytics.TURN_ON_ANALYTICS_KEY, true).commit()
        // Clears any Koin context still running, since startKoin throws when one is already
        // started.
        stopKoin()
        startKoin {
            modules(module {
                single { LoggerSource(prefs) }
                single<LanguageProvider> { object : LanguageProvider { override fun invoke() = Language2.RU } }
                single<InfoReporter> { object : InfoReporter { override fun log(message: String?) {} } }
                single { CredentialsSource { "view-1" to "" } }
                single { CodeLengthSource { 1 } }
                single { EmailSource { "6f1c2d3e-0000-4000-8000-000000000001" } }
                single<TitleSource> { object : TitleSource { override fun getTitle() = "1700000000000" } }
                single { PhoneSource { "cid-1" } }
                // The analytics Retrofit is bound under the adapter name that
                // ServiceTag.AnalyticsTag carries, so a lookup by that name finds this instance.
                single(named(ServiceTag.AnalyticsTag.instance.adapterName)) {
                    Retrofit.Builder().baseUrl(base)
                        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(UUIDAdapter()).build()))
                        .build()
                }
            })
        }
        // Created after startKoin so its lookups resolve against the definitions above; the pair
        // passes the X-experiments key with an empty value.
        KEAnalytics.getInstance(app, "X-experiments" to "")

        // The push data is a JSON string under push_data_arg; its title is what the last assertion
        // expects in the event's properties.
        PushSwappingReceiver().onReceive(app, Intent().putExtra("push_data_arg", """{"title":"Sale","body":"Half price"}"""))

        var sent: Map<*, *>? = null
        // Up to 100 polls at 50 ms, about 5 s, because the event is not yet recorded when
        // onReceive returns.
        for (i in 0 until 100) {
            val shop = BackendStub.shop()
            // Reads the list while holding the shop's monitor, so the read does not interleave
            // with other code that locks the same object.
            sent = synchronized(shop) {
                (eventsField.get(shop) as List<*>).filterIsInstance<Map<*, *>>().firstOrNull { it["path"] == "events" }
            }
            if (sent != null) break
            Thread.sleep(50)
        }
        assertNotNull(sent)
        // Each recorded entry is a map with the path and the parsed body; the body's events list
        // must hold exactly one event, or single() throws.
        val event = ((sent!!["body"] as Map<*, *>)["events"] as List<*>).single() as Map<*, *>
        assertEquals(EventTypes.NOTIFICATION_REJECTED.value, event["event_type"])
        assertEquals("Sale", (event["event_properties"] as Map<*, *>)["title"])
    }
}
