package product.recommendations

import privetra.PriveTra

/**
 * The recommendation carousels under a product page, each with its title and product cards.
 */
data class ProductRecommendationsData(
    val containers: List<Container>,
) {
    data class Container(
        val title: String?,
        val cards: List<Card>,
    )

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
