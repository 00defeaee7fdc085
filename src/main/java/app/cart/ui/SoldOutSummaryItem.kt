/*
 * Builds the cart's order section from the view state. The piece count, full total and sell total
 * are each summed over the available items, and the delete callback and the closest delivery date
 * are passed along unchanged.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.presentation.CartNewViewState

class SoldOutSummaryItem(
    private val summaryState: CartNewViewState,
    private val onDelete: () -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke() {
        renderOrderSection(
            count = summaryState.availableItems.sumOf { it.purchasingAmount },
            totalPrice = summaryState.availableItems.sumOf { it.fullPrice }.toLong(),
            sellTotalPrice = summaryState.availableItems.sumOf { it.sellPrice },
            onDelete = onDelete,
            date = summaryState.closestDeliveryDateTime
        )
    }
}
