/*
 * Holds Double min and max bounds, both defaulting to z_2.a_2, without checking their order.
 */
package app.search.input

import q9.z_2

data class FilterRangeInput(
    val min: z_2<Double> = z_2.a_2,
    val max: z_2<Double> = z_2.a_2,
)
