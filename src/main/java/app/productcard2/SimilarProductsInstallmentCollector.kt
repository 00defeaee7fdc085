/*
 * Disables the add-to-cart button while the view model's isCartLoading flow is true and enables it
 * again when the flow turns false. The flow is collected only while the fragment's lifecycle is at
 * least CREATED.
 */
package app.productcard2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

class SimilarProductsInstallmentCollector(
    private val fragment: ProductCardFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.isCartLoading
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
            .collectLatest { isLoading ->
                fragment.binding.customPriceButtonsLayout.binding.addToCartButton.isEnabled = !isLoading
            }
    }
}
