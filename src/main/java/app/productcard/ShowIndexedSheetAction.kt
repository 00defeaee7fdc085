/*
 * When invoked, sends a CardViewed event that carries the captured card and its list index to the
 * handler.
 */
package app.productcard

import product.card2.ProductCardState
import product.list.ProductListEvent

class ShowIndexedSheetAction(
    private val sheetBuilder: (ProductListEvent) -> Unit,
    private val card: ProductCardState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = sheetBuilder.invoke(ProductListEvent.CardViewed(card, index))
}
