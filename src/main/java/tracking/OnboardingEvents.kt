/*
 * Each event is a function of an AnalyticsEvent.Builder, the shape util.trackEvent takes. A shown
 * item is a BANNER_IMPRESSION, while the skip, close and permission taps share BUTTON_CLICKED and
 * differ only by widget_name.
 */
package tracking

import analytics5.AnalyticsEvent

/**
 * The onboarding screen's analytics events. Each fills a builder, as the app's other events do,
 * under widget_space_name ONBOARDING.
 */
class ItemClickEvent(private val id: String) : (AnalyticsEvent.Builder) -> Unit {
    /**
     * The id becomes widget_name, so each onboarding item is told apart by its own id.
     */
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BANNER_IMPRESSION")
            .addString("widget_space_name", "ONBOARDING")
            .addString("widget_name", id)
    }
}

/**
 * A singleton, since the event carries no data.
 */
object GeoRequest : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
            .addString("widget_space_name", "ONBOARDING")
            .addString("widget_name", "SKIP_GEO")
    }
}

object NotificationRequest : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
            .addString("widget_space_name", "ONBOARDING")
            .addString("widget_name", "SKIP_PUSH")
    }
}

/**
 * A class although it holds no state, so each use makes a new instance that writes the same fixed
 * fields.
 */
class DismissEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
            .addString("widget_space_name", "ONBOARDING")
            .addString("widget_name", "CLOSE")
    }
}

/** action names the permission asked for: ACTIVATE_GEO or ACTIVATE_PUSH. */
class PermissionActivated(private val action: String) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
            .addString("widget_space_name", "ONBOARDING")
            .addString("widget_name", action)
    }
}
