/*
 * Collects the view model's loading flow and shows the official-seller layout only while the
 * latest value is true, suspending until the flow completes or the coroutine is cancelled.
 */
package app.productcard2

import androidx.core.view.isVisible

class ObserveOfficialSellerCoroutine(
    private val viewModel: ProductCardViewModel,
    private val fragment: ProductCardFragment
) {
    suspend operator fun invoke() {
        viewModel.loadingFlow.collect { isLoading ->
            fragment.binding.officialSellerLayout.isVisible = isLoading
        }
    }
}
