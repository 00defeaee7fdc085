/*
 * Turns one filter facet from the filters query into a multiple-choice filter, or returns null
 * when the facet has no buckets. Each bucket becomes a text value, or an image-backed value when
 * it has an image. A value is enabled when its bucket has results and selected when its id is
 * among the given selected values. The isTags flag chooses between the tag and compact filter
 * forms.
 */
package app.results

import app.filter2.Filter
import app.filter2.MultipleChoiceFilter
import app.search.filters.GetFiltersQuery

internal object ResultMapper {
    fun buildResult(
        facet: GetFiltersQuery.Facet,
        selectedValues: Set<Filter.FilterValue>,
        isTags: Boolean
    ): MultipleChoiceFilter? {
        val ui = facet.filter
        val id = ui.id.toLong()
        val values = facet.buckets ?: return null
        val facetValues: List<MultipleChoiceFilter.MultipleChoiceValue> = values
            .map { bucket ->
                val filterValue = bucket.filterValue
                val valueId = filterValue.id.toLong()
                val name = filterValue.name
                // A bucket with a total of zero is still listed, but disabled.
                val enabled = bucket.total > 0
                val selectedIds = selectedValues
                // Matching compares value ids only; for example, a selected value with valueId 7
                // marks the bucket whose filter value id is 7.
                val selected = selectedIds.map { it.valueId }.contains(valueId)
                when (val image = filterValue.image) {
                    null -> MultipleChoiceFilter.MultipleChoiceValue.TextValue(
                            valueId,
                            id,
                            name,
                            enabled,
                            selected,
                        )

                    else -> MultipleChoiceFilter.MultipleChoiceValue.ColorValue(
                            valueId,
                            id,
                            name,
                            image,
                            enabled,
                            selected,
                        )
                }
            }
        return when (isTags) {
            true -> MultipleChoiceFilter.TagFilter(
                    ui.title,
                    ui.description,
                    facetValues,
                    id,
                )

            else -> MultipleChoiceFilter.CompactFilter(ui.title, ui.description, facetValues, id)
        }
    }
}
