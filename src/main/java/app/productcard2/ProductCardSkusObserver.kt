/*
 * Observer for the discount-wanted actions list. A null list hides the discount-wanted layout. Any
 * other list, including an empty one, is passed to showDiscountWanted with the current feature
 * flag.
 */
package app.productcard2

import androidx.core.view.isVisible
import ru.mivevik.domain.product.ProductActionResponse

class ProductCardSkusObserver(private val fragment: ProductCardFragment) :
    (List<ProductActionResponse>?) -> Unit {
    override fun invoke(value: List<ProductActionResponse>?) {
        if (value == null) {
            fragment.binding.discountWantedLayout.isVisible = false
        } else {
            fragment.showDiscountWanted(value, fragment.viewModel.isFeatureEnabled)
        }
    }
}
