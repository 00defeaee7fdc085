/*
 * A promo block holding a list of contents, each with an id, icon link, deep link and title.
 */
package app.graphql.model

data class PromoImageBlockQLModel(
    val content: List<Content>,
) {
    data class Content(
        val id: Int,
        val iconLink: String,
        val deepLink: String,
        val title: String,
    )
}
