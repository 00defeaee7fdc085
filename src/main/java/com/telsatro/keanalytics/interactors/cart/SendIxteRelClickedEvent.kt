/*
 * Reports a button-clicked event at once, carrying the product id, the rid and the fixed button
 * label QUICK_ATC.
 */
package com.telsatro.keanalytics.interactors.cart

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.CartButtonProperties
import com.telsatro.keanalytics.data_classes.EventTypes

class SendIxteRelClickedEvent {
    /**
     * The body is an expression, so this returns whatever reportEvents returns.
     */
    operator fun invoke(productId: Long, rid: String?) =
        KEAnalytics
            .createEvent(
                eventType = EventTypes.BUTTON_CLICKED,
                eventProperties = CartButtonProperties(productId, "QUICK_ATC", rid)
            )
            .let { listOf(it) }
            .let(KEAnalytics::reportEvents)
}
