package app.cart

import util.firstValue

internal class SelectAllItemsCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        viewModel.run {
            val items =
                itemsFlow.firstValue() ?: throw Exception("availableToBuyItems is empty")

            // The set drops duplicate skuIds and replaces any previous selection.
            val allIds = items.map { it.skuId }.toSet()
            selectedIdsFlow.value = allIds
        }
    }
}
