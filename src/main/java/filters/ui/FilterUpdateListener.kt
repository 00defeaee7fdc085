/*
 * A callback that receives the chosen sort, the category and the selected filter values in one
 * call.
 */
package filters.ui

import app.filter2.Filter
import app.sort.SortType

interface FilterUpdateListener {

    fun updateFilters(sortType: SortType, categoryId: Long?, selectedValues: Set<Filter.FilterValue>)
}
