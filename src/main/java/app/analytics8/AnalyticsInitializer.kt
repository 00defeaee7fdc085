package app.analytics8

import analytics5.AnalyticsEvent
import android.app.Application
import app.analytics.FcmTokenEvent
import com.google.firebase.messaging.FirebaseMessaging
import events.EventTarget
import events.sendWithBuilder

/**
 * The analytics start-up object (also what the repository module registers as
 * analyticsstartup.AnalyticsInitializer): events handed over at start-up before a screen exists go
 * to the app's event target.
 */
class AnalyticsInitializer(
    private val tracker: EventTarget,
    private val referrerSettings: ReferrerSettings,
    private val applicationProvider: Application,
) {
    /**
     * Sends each event of the batch, in order.
     */
    fun sendBuffered(events: List<(AnalyticsEvent.Builder) -> Unit>) {
        for (event in events) {
            tracker.sendWithBuilder(event)
        }
    }

    /**
     * Registers the device for pushes with analytics: once the push token is had, it is sent
     * through the buffered path.
     */
    fun register(application: Application) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) sendBuffered(listOf(FcmTokenEvent(it.result)))
        }
    }
}
