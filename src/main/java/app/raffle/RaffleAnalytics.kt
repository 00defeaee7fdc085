/*
 * Reports raffle events to the analytics library. The instance method delegates to the companion
 * function, which wraps the raffle ad id and the page type's name in RaffleEventProperties. It
 * then builds one event of the given type and reports it as a single-element list, so each call
 * sends exactly one event.
 */
package app.raffle

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.feature.raffle.analytics.RaffleEventProperties

class RaffleAnalytics {

    var tracked = false

    fun reportRaffleEvent(eventType: EventTypes, raffleAdId: String, pageType: PageType) = Companion.reportRaffleEvent(eventType, raffleAdId, pageType)

    companion object {
        fun reportRaffleEvent(type: EventTypes, value: String, pageType: PageType) {
            KEAnalytics.reportEvents(
                listOf(
                    KEAnalytics.createEvent(
                        type,
                        RaffleEventProperties(
                            value,
                            pageType.name
                        )
                    )
                )
            )
        }
    }
}
