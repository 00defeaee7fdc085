package location.domain

import events.EventTarget
import events.sendEvent

class SendCurrentLocationToAnalyticsImpl(
    private val source: GetCurrentLocation,
    private val analytics: EventTarget
) : SendLocationToAnalytics {

    override suspend fun send() {
        // When there is no location, no GEO_INFO event is sent and the call just returns.
        val location = source.locate() ?: return
        analytics.sendEvent {
            name = "GEO_INFO"
            putDouble(param = "latitude", value = location.latitude)
            putDouble(param = "longitude", value = location.longitude)
        }
    }
}
