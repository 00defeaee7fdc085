package product.recommendations

import privetra.PriveTra

/**
 * The carousels under a product page (the viewed products and the recommendations), each with
 * its title, where its products come from, how it is laid out and its product cards.
 */
data class ProductRecommendationsData(
    val containers: List<Container>,
) {
    data class Container(
        val title: String?,
        val source: Source,
        val orientation: Orientation,
        val cards: List<Card>,
    )

    enum class Source { Viewed, Recommendations }

    enum class Orientation { VERTICAL, HORIZONTAL }

    data class Card(
        val productId: Int,
        val title: String,
        val sellPrice: Int,
        val fullPrice: Int?,
        val isAdult: Boolean,
        val isFavorite: Boolean,
        val photoHigh: String?,
        val photoLow: String?,
        val badges: List<PriveTra>,
    )
}
