/*
 * Rebinds an existing ProductCardView to a card state, validator and callbacks, using the same
 * bindProductCard call that the factory makes on creation.
 */
package app.productcard

import product.card.ProductCardView
import product.card2.ProductCardState

class ProductViewUpdater(
    private val card: ProductCardState,
    private val validator: (Boolean) -> Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onDismiss: () -> Unit,
) : (ProductCardView) -> Unit {
    override fun invoke(view: ProductCardView) = bindProductCard(view, card, validator, onClick, onLongClick, onDismiss)
}
