/*
 * Sends analytics events to the Adjust SDK. Each event name is looked up to get its Adjust event
 * token. The current account id and a fixed currency are added as callback parameters, then only
 * the listed properties are copied before the event is tracked. getType tells the caller which
 * analytics provider this handler serves.
 */
package app.adjust

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider
import app.events3.EventCodes
import app.providers.ThirdTypedProvider
import auth.model.ClientInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import request.RequestHandler

class AdjustEventTracker(
    private val userProvider: ThirdTypedProvider,
    private val tokenRepository: EventCodes
) : RequestHandler {

    override fun getType(): AnalyticsProvider {
        return AnalyticsProvider.Adjust
    }

    override suspend fun handleRequest(request: AnalyticsEvent) {
        // A name with no entry in eventCodes throws IllegalStateException, so every name sent here
        // must have a token.
        val eventToken =
            tokenRepository.eventCodes[request.name] ?: error("There is no token for ${request.name}")
        val adjustEvent = AdjustEvent(eventToken)
        // The cast throws unless userProvider returns a ClientInfo.User; a null accountId only
        // leaves out user_id.
        val userId = (userProvider.get() as ClientInfo.User).accountId
        if (userId != null) {
            adjustEvent.addCallbackParameter("user_id", userId)
        }
        adjustEvent.addCallbackParameter("currency", "UZS")

        // Only known properties are forwarded; price-like keys are all sent as "price".
        request.properties.keys.asSequence()
            .filter { fullEventKeys.contains(it) }
            .forEach {
                // Both price keys are sent as "price", so an event carrying sell_price and
                // total_payment_amount adds two "price" parameters.
                adjustEvent.addCallbackParameter(
                    if (priceEventKeys.contains(it)) "price" else it,
                    request.properties[it].toString()
                )
            }
        Adjust.trackEvent(adjustEvent)
    }

    companion object {
        /**
         * Any key outside this list, such as "quantity", is dropped.
         */
        val fullEventKeys =
            listOf("sell_price", "total_payment_amount", "category_id", "product_id", "order_id")
        val priceEventKeys =
            listOf("sell_price", "total_payment_amount")
    }
}
