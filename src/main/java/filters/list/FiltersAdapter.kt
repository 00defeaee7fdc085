package filters.list

import adapter.DelegateListAdapter
import app.filter.delegates.FilterHeaderDelegate
import app.filter.delegates.FilterMultipleChoiceDelegate
import app.filter.delegates.RangedFilterDelegate
import app.filter2.Filter
import app.filter2.MultipleChoiceFilter
import app.filter2.RangedFilter
import listeners.CharacteristicsListener
import listeners.FilterDetailClickListener
import listeners.ScrollListener

/**
 * The filters screen's list: one row per filter, shown by the delegate registered for its class (a
 * range's bounds, a compact filter's header, a tag filter's values).
 */
class FiltersAdapter(
    valueListener: CharacteristicsListener,
    rangeListener: ScrollListener,
    detailListener: FilterDetailClickListener,
) : DelegateListAdapter(null) {

    init {
        register(RangedFilter::class.java, RangedFilterDelegate(rangeListener))
        register(MultipleChoiceFilter.CompactFilter::class.java, FilterHeaderDelegate(detailListener))
        register(MultipleChoiceFilter.TagFilter::class.java, FilterMultipleChoiceDelegate(valueListener, detailListener))
    }

    fun setFilters(filters: List<Filter<out Filter.FilterValue>>) {
        items = filters
    }
}
