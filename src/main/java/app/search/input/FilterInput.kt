/*
 * Describes one filter by type and id, with range and list parts defaulting to z_2.a_2.
 */
package app.search.input

import q9.z_2

data class FilterInput(
    val filterType: FilterInputType,
    val id: String,
    val range: z_2<FilterRangeInput> = z_2.a_2,
    val list: z_2<FilterListInput> = z_2.a_2,
)
