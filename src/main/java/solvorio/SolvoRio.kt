package solvorio

/**
 * One of the quick categories shown above search results: the category's id and its display title.
 */
data class SolvoRio(
    val id: Int,
    val title: String,
)
