/*
 * Contract for a mutable, ordered selection of filter values, kept alongside an optional sort type
 * and filter group.
 */
package selection

import app.filter2.Filter.FilterValue
import app.sort.FilterGroup
import app.sort.SortType

interface Selection {

    /**
     * Typed as LinkedHashSet, so the selection keeps insertion order and ignores duplicates.
     */
    val items: LinkedHashSet<FilterValue>

    var pivot: SortType?

    var cursor: FilterGroup?

    fun clear()

    fun replaceAll(set: Set<FilterValue>)

    fun addAll(set: Set<FilterValue>)

    fun removeAll(set: Set<FilterValue>)

    fun moveToEnd(value: FilterValue)

    fun toggle(value: FilterValue)

    fun removeItem(value: FilterValue)

}
