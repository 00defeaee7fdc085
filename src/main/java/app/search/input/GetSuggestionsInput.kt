/*
 * Gathers typed text with a z_2 limit for each suggestion group; no limit has a default.
 */
package app.search.input

import q9.z_2

data class GetSuggestionsInput(
    val text: String,
    val popularSuggestionsLimit: z_2<Int>,
    val textSuggestionsLimit: z_2<Int>,
    val catalogCardSuggestionsLimit: z_2<Int>,
    val categorySuggestionsLimit: z_2<Int>,
    val shopSuggestionsLimit: z_2<Int>,
)
