/*
 * Raises the cart-loading flag, calls skuService with the product page type, the amount and 1, and
 * then reloads the cart SKUs. Errors are logged through a_2.a.
 */
package app.productcard2

import com.telsatro.keanalytics.data_classes.PageType
import nm0.a_2

class IncreaseAmountCoroutine(
    private val viewModel: ProductCardViewModel,
    private val amount: Int,
) {
    suspend operator fun invoke() {
        viewModel.isCartLoading.value = true
        try {
            viewModel.skuService(PageType.PRODUCT.value, amount, 1)
            viewModel.loadCartSkus()
        } catch (e: Exception) {
            a_2.a.d("Failed tp increase amount", e)
        } finally {
            // This runs in finally, so the flag is cleared after success and after any exception.
            viewModel.isCartLoading.value = false
        }
    }
}
