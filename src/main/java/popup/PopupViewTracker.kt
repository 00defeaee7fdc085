/*
 * Fills an analytics event builder as POPUP_VIEW with the same fixed popup_id as the closed and
 * engaged trackers.
 */
package popup

import analytics5.AnalyticsEvent
import analyticsutils.setEventParam

object PopupViewTracker : (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setEventParam(
            "POPUP_VIEW",
            "popup_id",
            "6151c2e0-0935-486e-a706-579d57434421"
        )
    }
}
