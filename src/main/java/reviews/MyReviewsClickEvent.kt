package reviews

import analytics5.AnalyticsEvent
import hashing.HashUtils
import kotlin.jvm.internal.Lambda

/** The analytics event of a tap on "my reviews" in the signed-in profile. */
class MyReviewsClickEvent : Lambda<Unit>(1), (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        HashUtils.fillEvent(builder, "\$this\$sendEvent", "BUTTON_CLICKED", "widget_space_name", "PROFILE_PAGE_AUTHORIZED", "widget_name", "MY_REVIEWS")
    }

    companion object {
        @JvmField val instance = MyReviewsClickEvent()
    }
}
