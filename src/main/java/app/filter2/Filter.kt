/*
 * Base type for filters, holding an id and a list of values; withSelection returns a filter whose
 * values have their selected flags set from a given set.
 */
package app.filter2

import java.io.Serializable

abstract class Filter<V : Filter.FilterValue>(
    open val id: Long,
    open val values: List<V>
) : Serializable {

    abstract fun withSelection(selectedValues: Set<FilterValue>): Filter<out V>

    abstract class FilterValue(
        open val valueId: Long,
        open val filterId: Long,
        open val active: Boolean,
        open val selected: Boolean
    ) : Serializable

}
