/*
 * Collects analytics events for one page type. Each trackEvent call builds an event with the page
 * type value and an optional widget name, then appends it to the public events list.
 */
package analytics4

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.AuthProperties
import com.telsatro.keanalytics.data_classes.AuthWidgetName
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType

open class AnalyticsTracker(
    private val pageType: PageType
) {

    val events = arrayListOf<Event>()

    fun trackEvent(eventType: EventTypes, name: AuthWidgetName? = null) {
        // A null name sends null as the widget name.
        events.add(KEAnalytics.createEvent(eventType, AuthProperties(pageType.value, name?.name)))
    }
}
