/*
 * Category result with required id, title and seo; only metaTag may be null.
 */
package app.search.category

data class SearchCategoryQlModel(
    val id: Int,
    val title: String,
    val seo: Seo
) {
    data class Seo(
        val metaTag: String?
    )
}
