/*
 * Turns a set of selected filter values into FilterInput objects for a GraphQL query.
 * Multiple-choice values are grouped by filter id, so each filter gives one LIST input that
 * carries all its chosen value ids as strings. Each ranged value gives its own RANGE input. Values
 * of any other FilterValue subtype are dropped by the two filterIsInstance calls, and all LIST
 * inputs come before RANGE inputs in the result.
 */
package app.category.filter

import app.filter2.MultipleChoiceFilter
import app.filter2.RangedFilter
import app.filter2.Filter
import q9.Optional
import app.search.input.FilterInput
import app.search.input.FilterInputType
import app.search.input.FilterListInput
import app.search.input.FilterRangeInput

/** Responsible for building [FilterInput] for graphql query. */
object FilterBuilder {
    internal fun buildFilters(filters: Set<Filter.FilterValue>): ArrayList<FilterInput> {
        val multiChoiceFilters =
            filters.filterIsInstance<MultipleChoiceFilter.MultipleChoiceValue>()
        val rangedFilters = filters.filterIsInstance<RangedFilter.RangedValue>()
        val filterList = ArrayList<FilterInput>()
        // For example, values (filter 7, value 1), (7, 3) and (9, 2) give two inputs: id "7" with
        // list ["1","3"] and id "9" with ["2"]. groupBy keeps the order in which filter ids are
        // first seen.
        multiChoiceFilters
            .groupBy { option -> option.filterId }
            .forEach { (filterId, options) ->
                filterList.add(
                    FilterInput(
                        filterType = FilterInputType.LIST,
                        id = filterId.toString(),
                        list =
                            Optional.Present(
                                FilterListInput(
                                    options.map { it.valueId.toString() },
                                ),
                            ),
                    ),
                )
            }

        // Only a ranged value whose filter id is 0 takes the branch that multiplies each present
        // bound by 1.0. Every other filter passes its bounds through unchanged.
        rangedFilters.forEach { rangedValue ->
            val diffCheck = rangedValue.filterId == 0L
            // A missing bound stays null and is sent as Optional.Absent rather than a value.
            val min = if (rangedValue.min == null) {
                null
            } else if (diffCheck) {
                rangedValue.min * 1.0
            } else {
                rangedValue.min
            }
            val max = if (rangedValue.max == null) {
                null
            } else if (diffCheck) {
                rangedValue.max * 1.0
            } else {
                rangedValue.max
            }
            filterList.add(
                FilterInput(
                    filterType = FilterInputType.RANGE,
                    id = rangedValue.filterId.toString(),
                    range = Optional.Present(
                        FilterRangeInput(
                            min = if (min == null) Optional.Absent else Optional.Present(min),
                            max = if (max == null) Optional.Absent else Optional.Present(max),
                        ),
                    ),
                ),
            )
        }

        return filterList
    }
}
