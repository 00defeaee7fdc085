/*
 * Adapts ProductAddToCartViewModel to ProductCardContract: data updates and dialog dismissal are
 * forwarded to onEvent as CartEvent values, while isAdding and snackbarHost read the current
 * viewState snapshot.
 */
package app.cart2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.cart.compose.ProductAddToCartContent
import app.product.card.ProductCardContract
import product.cart.ProductAddToCartData

class CartActions(
    private val viewModel: ProductAddToCartViewModel,
) : ProductCardContract {

    override fun updateData(data: ProductAddToCartData?) {
        viewModel.onEvent(CartEvent.UpdateData(data))
    }

    override fun isAdding(): Boolean {
        // Reads the scroll-to-top flag from a single viewState snapshot, which DismissDialog
        // clears.
        return viewModel.viewState.value.isScrollToTopNeeded
    }

    override fun dismissDialog() {
        viewModel.onEvent(CartEvent.DismissDialog)
    }

    @Composable
    override fun snackbarHost(snackbarHostState: SnackbarHostState) {
        ProductAddToCartContent(
            snackbarHostState = snackbarHostState,
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
        )
    }
}
