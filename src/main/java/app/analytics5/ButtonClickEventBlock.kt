/*
 * Passes an analytics event builder to HashUtils.fillEvent with a fixed set of strings for a
 * button-click event on a profile page widget, through one shared instance.
 */
package app.analytics5

import analytics5.AnalyticsEvent
import hashing.HashUtils
import kotlin.jvm.internal.Lambda

class ButtonClickEventBlock : Lambda<Unit>(1), (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        HashUtils.fillEvent(builder, "\$this\$sendEvent", "BUTTON_CLICKED", "widget_space_name", "PROFILE_PAGE_AUTHORIZED", "widget_name", "ACME_INSTALLMENTS")
    }

    companion object {
        @JvmField val instance = ButtonClickEventBlock()
    }
}
