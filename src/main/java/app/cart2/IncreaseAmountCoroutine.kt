/*
 * Adds the given item through the view model's add-to-cart use case, always using the Product tab
 * value as cart tab.
 */
package app.cart2

import app.cart.model2.CartItem
import app.product.card.ProductCardPresenterImpl.ProductCardTab

class IncreaseAmountCoroutine(
    private val viewModel: ProductAddToCartViewModel
) {
	suspend operator fun invoke(cartItem: CartItem) {
		viewModel.addToCartUseCase.addItem(
			item = cartItem,
			cartTab = getCartTab()
		)
	}

	private fun getCartTab(): String {
		return ProductCardTab.Product.value
	}
}
