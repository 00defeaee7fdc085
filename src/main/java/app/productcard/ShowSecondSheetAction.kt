/*
 * When invoked, sends an AddToCart event for the captured card to the given event handler.
 */
package app.productcard

import product.card2.ProductCardState
import product.list.ProductListEvent

class ShowSecondSheetAction(
    private val sheetBuilder: (ProductListEvent) -> Unit,
    private val card: ProductCardState,
) : () -> Unit {
    override fun invoke() = sheetBuilder.invoke(ProductListEvent.AddToCart(card))
}
