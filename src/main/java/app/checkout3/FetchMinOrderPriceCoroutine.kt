/*
 * Publishes the city's threshold into checkout state, emitting minPriceWarning when the cart is
 * below it and minPriceErrorEvent plus a log entry when loading fails.
 */
package app.checkout3

import logging.Logger

/**
 * Suspend function to fetch the minimum free delivery price for the city and set it
 * to the CheckoutState.
 */
internal class FetchMinOrderPriceCoroutine(
    private val viewModel: CheckoutViewModel,
    private val cityId: Int
) {
    suspend operator fun invoke() {
        try {
            viewModel.loading.emit(true)
            // The fetched price is truncated to Int; the state copy keeps every other field and is
            // published by assigning stateData.
            val price = viewModel.deliveryInteractor.gateway.fetchMinFreeDeliveryPrice(cityId).pickPointDeliveryMinPrice.toInt()
            val newState = viewModel.state.copy(minSumPriceThreshold = price)
            viewModel.stateData.value = newState
            // Example: fullPrice 40000 against threshold 50000 emits a warning; equal or higher
            // totals emit nothing.
            if (viewModel.state.fullPrice < price) {
                viewModel.minPriceWarning.emit(Unit)
            }
        } catch (e: Exception) {
            viewModel.minPriceErrorEvent.emit(Unit)
            Logger.error(
                throwable = Exception(e),
                message = "Failed to load min delivery prices for cityId=${cityId}"
            )
        } finally {
            // Runs after both success and failure, so loading is reset either way.
            viewModel.loading.emit(false)
        }
    }
}
