package productlist

import com.telsatro.keanalytics.data_classes.Event
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2

/**
 * What a product list reports its analytics with: its kind, the search it was opened with, and
 * the search-result events collected since the last search, which are sent when the search
 * params next change.
 */
class AnalyticsParams(
    val listType: ProductListTypeV2,
    val defaults: PermanentSearchParams,
) {
    val events: MutableList<Event> = ArrayList()
}
