/*
 * Function object that returns a copy of a card with its add-to-cart state set to the fixed
 * status.
 */
package product.list

import product.card2.AddToCartState
import product.card2.ProductCardState

class CardStatusMapper(val status: AddToCartState) : (ProductCardState) -> ProductCardState {
    override fun invoke(card: ProductCardState): ProductCardState {
        return card.copy(addToCartState = status)
    }
}
