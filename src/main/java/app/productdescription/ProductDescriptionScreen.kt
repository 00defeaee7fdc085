/*
 * Adapts ProductDescriptionViewModel to ProductDescriptionContent. Content renders DetailsScreen
 * from the current view state and sends its events back to the view model, while updateData
 * delivers new data as an UpdateData event.
 */
package app.productdescription

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import productdescription.ProductDescriptionData

class ProductDescriptionScreen(
    private val viewModel: ProductDescriptionViewModel,
) : ProductDescriptionContent {

    @Composable
    override fun Content(modifier: Modifier) {
        val viewState = viewModel.viewState.value
        DetailsScreen(
            modifier = modifier,
            viewState = viewState,
            onEvent = viewModel::onEvent,
        )
    }

    override fun updateData(description: ProductDescriptionData?, isPlaceholder: Boolean) {
        viewModel.onEvent(ProductDescriptionEvent.UpdateData(description, isPlaceholder))
    }

}
