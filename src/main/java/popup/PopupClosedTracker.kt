/*
 * Fills an analytics event builder as POPUP_CLOSED with a fixed popup_id. It is sent from onCancel
 * and from the sheet's Closed event.
 */
package popup

import analytics5.AnalyticsEvent
import analyticsutils.setEventParam

object PopupClosedTracker : (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setEventParam(
            "POPUP_CLOSED",
            "popup_id",
            "6151c2e0-0935-486e-a706-579d57434421"
        )
    }
}
