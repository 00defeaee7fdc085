/*
 * Loads delivery points for the view model's SKUs and hands them to its delivery points flow. A
 * null SKU list returns early, and any exception is only printed.
 */
package app.checkout3

class LoadDeliveryPointsJob(
    private val viewModel: CheckoutViewModel,
) {

    suspend fun run() {
        try {
            val skus = viewModel.getSkus() ?: return

            val points = viewModel.deliveryRepository
                .currentShop(skus, true)

            viewModel.deliveryPointsFlow.k(points)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
