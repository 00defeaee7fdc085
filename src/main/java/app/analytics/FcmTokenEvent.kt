package app.analytics

import analytics5.AnalyticsEvent

/**
 * Reports the device's Firebase messaging token (null when the token task failed).
 */
class FcmTokenEvent(private val token: String?) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("FCM_TOKEN")
        builder.putString("token", token.orEmpty())
    }
}
