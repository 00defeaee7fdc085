/*
 * Adds one unit of an item by reading its stored amount, capping it at the available stock, and
 * handing the result to the amount updater.
 */
package app.cart7

import app.cart.model2.CartItem
import app.cart5.LocalCartGateway

class AddItemToCartImpl(
    private val cartRepository: LocalCartGateway,
    private val amountUpdater: ItemAmountUpdater,
) : AddItemToCart {

    override suspend fun addItem(item: CartItem, source: String?) {
        // For example, stored 4 with 5 available gives 5, and stored 5 still gives 5.
        val newAmount = minOf(cartRepository.getItemAmount(item.skuId) + 1, item.amountAvailable)
        // A null source is passed on as an empty string.
        amountUpdater.setAmount(item, newAmount, source.orEmpty())
    }

}
