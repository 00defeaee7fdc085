package tracking

import app.sort.PageParams
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes

/**
 * Reports the filters screen's opening for the page it was opened from.
 */
class FiltersOpenedTracker(val params: PageParams) {

    fun tracker(eventType: EventTypes, properties: Any) {
        KEAnalytics.reportEvent(KEAnalytics.createEvent(eventType, properties))
    }
}
