/*
 * Immutable data classes for the recommendations response: Recommendations holds blocks, each
 * Block holds cards, and each Card holds badges and photos, whose Link carries low and high
 * strings.
 */
package app.graphql.adapters

/**
 * Only recommendations, blocks and cards are nullable; every other property, including the badges
 * and photos lists, must be non-null.
 */
data class RenneMexQlModel(
    val recommendations: Recommendations?
) {
    data class Recommendations(
        val blocks: List<Block>?
    )

    data class Block(
        val name: String,
        val cards: List<Card>?
    )

    data class Card(
        val adult: Boolean,
        val badges: List<Badge>,
        val favorite: Boolean,
        val minFullPrice: Int,
        val minSellPrice: Int,
        val photos: List<Photo>,
        val productId: Int,
        val title: String
    )

    data class Photo(
        val link: Link
    )

    data class Link(
        val low: String,
        val high: String
    )

    data class Badge(
        val backgroundColor: String,
        val id: Int,
        val text: String,
        val textColor: String
    )
}
