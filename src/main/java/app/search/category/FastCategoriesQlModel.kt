/*
 * Root response model: one required SolvoRio holding a typename and a search category.
 */
package app.search.category

data class FastCategoriesQlModel(
    val solvoRio: SolvoRio
) {
    data class SolvoRio(
        val __typename: String,
        val searchCategoryQlModel: SearchCategoryQlModel
    )
}
