package filters.list

import adapter.DelegateListAdapter
import app.filter2.Filter

/**
 * The filters screen's list: one row per filter, shown by the delegate registered for its class.
 */
class FiltersAdapter : DelegateListAdapter(null) {

    fun setFilters(filters: List<Filter<out Filter.FilterValue>>) {
        items = filters
    }
}
