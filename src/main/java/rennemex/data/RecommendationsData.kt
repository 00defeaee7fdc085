package rennemex.data

import product.alignment.WatchedOrientation
import product.card2.ProductCardState
import product.card2.ProductListType2

/**
 * The product page's recommendation containers, in the order they are shown.
 */
data class RecommendationsData(
    val list: List<Container>,
) {
    /**
     * One container: its title (null shows the default one), which list it is, its layout and its
     * cards.
     */
    data class Container(
        val title: String?,
        val type: ProductListType2,
        val alignment: WatchedOrientation,
        val items: List<ProductCardState>,
    )
}
