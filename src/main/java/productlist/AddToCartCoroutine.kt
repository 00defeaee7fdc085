package productlist

import android.widget.Toast
import cart.AddToCartResult
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton
import uz.uzum.app.R

class AddToCartCoroutine(
    private val fragment: ProductListFragment,
    private val button: AddToCartButton,
    private val product: Product
) {
    suspend fun run() {
        // Waits for the result that belongs to this product and this button
        val result = fragment.viewModel.addToCartResults
            .first { result ->
                when (result) {
                    is AddToCartResult.Added -> true
                    else -> result.productId == product.productId &&
                        (button.getTag() as? Long == result.productId)
                }
            }

        // Added matches any productId in the filter above, so the quick cart opens for the first
        // Added result, even one from another product.
        when (result) {
            is AddToCartResult.Success -> {
                button.showAddedState()
                // The added state stays on screen for 800 ms before the button resets.
                delay(800)
                button.showDefaultState()
            }
            is AddToCartResult.Added -> {
                button.showDefaultState()
                val launcher = fragment.ixteRelLauncher
                val data = result.data
                // Page type comes from viewModel.type, the same mapping used when the add request
                // is sent.
                val pageType = PageType.Companion
                    .getPageType(fragment.viewModel.type)
                    .value
                launcher.openIxteRel(
                    fragment.childFragmentManager,
                    data,
                    pageType
                )
            }
            is AddToCartResult.Error -> {
                // Error resets the button so the user can try again.
                button.showDefaultState()
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_loading_product,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is AddToCartResult.MaxAmount -> {
                // MaxAmount and OutOfStock leave the button disabled instead of resetting it.
                button.showDisabledState()
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.you_have_chosen_maximum_available_amount,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is AddToCartResult.OutOfStock -> {
                button.showDisabledState()
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_out_of_stock,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
