/*
 * Returns the card's ap_product_card_id for an item and ignores the index.
 */
package app.productcard

import product.card2.ProductCardState

object CardIdSelector : (Int, ProductCardState) -> Any {
    override fun invoke(index: Int, card: ProductCardState) = card.ap_product_card_id
}
