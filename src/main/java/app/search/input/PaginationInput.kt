/*
 * Gives offset and limit as plain Ints; neither is range-checked here.
 */
package app.search.input

data class PaginationInput(
    val offset: Int,
    val limit: Int,
)
