/*
 * Function object that copies a card and marks it favorite only when its productId is in
 * favoriteIds.
 */
package product.list

import product.card2.ProductCardState

class FavoriteIdsMapper(val favoriteIds: List<Int>) : (ProductCardState) -> ProductCardState {
    override fun invoke(card: ProductCardState): ProductCardState {
        return card.copy(isFavorite = favoriteIds.contains(card.productId))
    }
}
