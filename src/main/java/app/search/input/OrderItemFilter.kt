/*
 * Wraps one orderBy choice for order items, defaulting to z_2.a_2.
 */
package app.search.input

import q9.z_2

data class OrderItemFilter(
    val orderBy: z_2<OrderItemOrderBy> = z_2.a_2,
)
