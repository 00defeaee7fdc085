/*
 * Carries a list filter's string values; nothing here rejects an empty list.
 */
package app.search.input

data class FilterListInput(
    val values: List<String>,
)
