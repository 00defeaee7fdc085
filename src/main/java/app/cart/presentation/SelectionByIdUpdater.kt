/*
 * Sets checked on items whose skuId matches id, whereas the favorite mappers match on productId.
 */
package app.cart.presentation

import app.cart.model.CartItem

private class SelectionByIdUpdater(
    private val id: Int,
    private val selected: Boolean
) : ((CartItem) -> CartItem) {
    override fun invoke(item: CartItem): CartItem {
        if (item.skuId == id){
            return item.copy(checked = selected)
        }
        return item
    }
}
