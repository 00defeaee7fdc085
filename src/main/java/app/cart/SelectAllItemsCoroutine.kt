/*
 * Selects every cart item by setting selectedIdsFlow to the set of all SKU ids; an empty flow
 * throws.
 */
package app.cart

import kotlinx.coroutines.flow.firstOrNull

internal class SelectAllItemsCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        viewModel.run {
            val items =
                items.firstOrNull() ?: throw Exception("availableToBuyItems is empty")

            // Duplicate SKU ids collapse into one entry.
            val allIds = items.map { it.skuId }.toSet()
            selectedIdsFlow.value = allIds
        }
    }
}
