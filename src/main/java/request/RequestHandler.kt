/*
 * Handler contract: reports its AnalyticsProvider type and suspends while handling one
 * AnalyticsEvent.
 */
package request

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider

interface RequestHandler {

    fun getType(): AnalyticsProvider
    suspend fun handleRequest(event: AnalyticsEvent)
}
