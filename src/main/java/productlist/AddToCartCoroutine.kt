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
                    is AddToCartResult.ChooseSku -> result.productId == product.productId &&
                        (button.getTag() as? Long == result.productId)
                    else -> result.productId == product.productId &&
                        (button.getTag() as? Long == result.productId)
                }
            }

        // ChooseSku must match this product and button in the filter above, so the quick cart
        // opens only for this product's ChooseSku result.
        when (result) {
            is AddToCartResult.Added -> {
                button.showSuccess()
                // The added state stays on screen for 800 ms before the button resets.
                delay(800)
                button.reset()
            }
            is AddToCartResult.ChooseSku -> {
                button.reset()
                val launcher = fragment.ixteRelLauncher
                val data = result.product
                // Page type comes from viewModel.productListType, the same mapping used when the add request
                // is sent.
                val pageType = PageType.Companion
                    .getPageType(fragment.viewModel.productListType)
                    .value
                launcher.openIxteRel(
                    fragment.childFragmentManager,
                    data,
                    pageType
                )
            }
            is AddToCartResult.Error -> {
                // Error resets the button so the user can try again.
                button.reset()
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_loading_product,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is AddToCartResult.LimitReached -> {
                // LimitReached and OutOfStock leave the button disabled instead of resetting it.
                button.showOutOfStock()
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.you_have_chosen_maximum_available_amount,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is AddToCartResult.OutOfStock -> {
                button.showOutOfStock()
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_out_of_stock,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }

}
