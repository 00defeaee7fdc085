/*
 * Banner block data: an image, an id and a title, plus a link and a description that may be null.
 */
package app.graphql.model

data class BannerBlockQLModel(
    val image: Image,
    val id: Int,
    val title: String,
    val link: String?,
    val description: String?,
) {
    data class Image(
        val __typename: String,
        val photoLinkQLModel: PhotoLinkQLModel,
    )
}
