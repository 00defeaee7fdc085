/*
 * Stores the current to-buy count under the key RefreshCartCoroutine compares against; an empty
 * flow throws instead of writing.
 */
package app.cart

import kotlinx.coroutines.flow.firstOrNull

internal class SavePreviousAmountCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        viewModel.run {
            preferences.edit().putInt(
                "previous_cart_products_amount",
                itemsToBuyCount.firstOrNull() ?: throw Exception("itemsAmount is empty")
            ).apply()
        }
    }
}
