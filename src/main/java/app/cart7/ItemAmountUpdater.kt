/*
 * Sets an item's cart amount for a source, and sends analytics by default.
 */
package app.cart7

import app.cart.model2.CartItem

interface ItemAmountUpdater {
    suspend fun setAmount(item: CartItem, amount: Int, source: String, sendAnalyticsEvent: Boolean = true)
}
