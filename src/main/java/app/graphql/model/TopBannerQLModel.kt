/*
 * Holds one top banner, whose id, title and image are required and whose link and description may
 * be null.
 */
package app.graphql.model

data class TopBannerQLModel(
    val id: Int,
    val link: String?,
    val title: String,
    val description: String?,
    val image: Image
) {
    data class Image(
        val __typename: String,
        val photoLinkQLModel: PhotoLinkQLModel
    )
}
