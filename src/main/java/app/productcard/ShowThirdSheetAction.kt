/*
 * When invoked, sends a ToggleFavorite event for the captured card to the given event handler.
 */
package app.productcard

import product.card2.ProductCardState
import product.list.ProductListEvent

class ShowThirdSheetAction(
    private val sheetBuilder: (ProductListEvent) -> Unit,
    private val card: ProductCardState,
) : () -> Unit {
    override fun invoke() = sheetBuilder.invoke(ProductListEvent.ToggleFavorite(card))
}
