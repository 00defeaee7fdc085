/*
 * Holds a top banner block as an ordered list of typed banner entries.
 */
package app.graphql.model

data class TopBannerBlockQLModel(
    val content: List<Content>
) {
    data class Content(
        val __typename: String,
        val topBannerQLModel: TopBannerQLModel
    )
}
