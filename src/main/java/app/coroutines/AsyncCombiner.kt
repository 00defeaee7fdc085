package app.coroutines

import app.cart.model.CartItem

interface AsyncCombiner {
    /**
     * Suspends until the selected and deselected cart items are priced into one result.
     */
    suspend fun combine(selectedItems: ArrayList<CartItem>, deselectedItems: ArrayList<CartItem>): Any
}
