/*
 * Emits true on the view model's loading flow only when the official-seller experiment is on and
 * the seller's official flag is true; a null flag gives false.
 */
package app.productcard2

import ru.mivevik.api.model.seller.Seller

internal class OfficialSellerExperimentJob(
    private val viewModel: ProductCardViewModel,
    private val seller: Seller
) {

    suspend operator fun invoke() {
        viewModel.loadingFlow.emit(
            viewModel.officialSellerExperiment && seller.official == true
        )
    }
}
