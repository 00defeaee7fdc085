package app.productcard2

import app.cart.model2.CartItem
import com.telsatro.keanalytics.data_classes.PageType
import nm0.a_2

/** Puts the card's selected SKU into the cart (one of it), then reads back each SKU's amount in the cart. */
class AddToCartCoroutine(
    private val viewModel: ProductCardViewModel,
    private val item: CartItem,
) {
    suspend operator fun invoke() {
        viewModel.isCartLoading.value = true
        try {
            viewModel.cartService.addItem(item, PageType.PRODUCT.value)
            viewModel.loadCartSkus()
        } catch (e: Exception) {
            a_2.a.d("Failed to add to cart", e)
        } finally {
            viewModel.isCartLoading.value = false
        }
    }
}
