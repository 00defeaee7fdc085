/*
 * Loads viewed products and replaces the seen-items state with CartSeenItem entries built from
 * them; a failed read returns early and keeps the previous list, while cancellation is rethrown.
 */
package app.cart.presentation

import app.cart.model.CartSeenItem
import app.ui.indicator.toStateList
import java.util.concurrent.CancellationException

class LoadSeenProducts(private val viewModel: CartNewViewModel) {
    suspend fun run() {
        val result = try {
            viewModel.viewedProductsReader.getViewedProducts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }

        viewModel.seenItemsState.value = result.map {
            CartSeenItem(
                productId = it.productId,
                title = it.title,
                sellPrice = it.sellPrice,
                fullPrice = it.fullPrice,
                image = it.image,
                favorite = viewModel.previouslyViewedItems?.any { seen -> seen.productId == it.productId } == true,
                rating = it.rating,
                feedbackQuantity = it.feedbackQuantity,
                orders = it.orders,
                installmentPerMonth = it.paymentPerMonth
            )
        }.toStateList()
    }
}
