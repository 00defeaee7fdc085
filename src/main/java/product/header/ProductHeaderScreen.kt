/*
 * Connects ProductHeaderViewModel to ProductHeaderScreenContract. Both composables render the
 * model's current viewState and send user events back through onEvent, and sendUpdate lets the
 * host push new product data. Because sendUpdate only posts an UpdateData event, the new data
 * shows up after the model's event collector handles it, not when the call returns.
 */
package product.header

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import app.catalog.ui.ProductGridScreen
import app.catalog.ui.ReviewsContent
import product.header.api.ProductHeaderScreenContract

internal class ProductHeaderScreen(
    private val viewModel: ProductHeaderViewModel,
) : ProductHeaderScreenContract {

    @Composable
    override fun Content(lazyGridState: LazyGridState) {
        ReviewsContent(
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
            lazyGridState = lazyGridState,
        )
    }

    @Composable
    override fun ContentPlaceholder(lazyGridState: LazyGridState) {
        ProductGridScreen(
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
            lazyGridState = lazyGridState,
        )
    }

    /**
     * Does not touch state directly; the data goes through the same event queue as user actions.
     */
    override fun sendUpdate(data: ProductHeaderData?, isPlaceholder: Boolean) {
        viewModel.onEvent(ProductHeaderEvent.UpdateData(data, isPlaceholder))
    }

}
