/*
 * Holds a category's required integer id and title.
 */
package app.graphql.model

data class CategoryQLModel(
    val id: Int,
    val title: String
)
