/*
 * Looks up the location once and sends a GEO_INFO event with latitude and longitude as doubles. A
 * null location sends nothing.
 */
package location.domain

import events.EventTarget
import events.sendWithSetup

class SendCurrentLocationToAnalyticsImpl(
    private val source: GetCurrentLocation,
    private val analytics: EventTarget
) : SendLocationToAnalytics {

    override suspend fun send() {
        val location = source.locate() ?: return
        analytics.sendWithSetup {
            name = "GEO_INFO"
            putDouble(key = "latitude", value = location.latitude)
            putDouble(key = "longitude", value = location.longitude)
        }
    }
}
