/*
 * Connects the reviews screen to the price view model. Incoming events become
 * PriceUpdate.UpdateData events, and Content renders productPriceSection from the view model's
 * current view state.
 */
package productprice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.pricing.productPriceSection
import product.price.ReviewsEvent
import reviews.ui.ReviewsScreenListener

internal class ProductPriceView(
    private val viewModel: ProductPriceViewModel
) : ReviewsScreenListener {

    @Composable
    override fun Content(modifier: Modifier) {
        productPriceSection(
            viewState = viewModel.viewState.value,
            modifier = modifier,
        )
    }

    override fun handleEvent(
        data: ReviewsEvent?,
        isPlaceholder: Boolean,
    ) {
        // Forwarded unchanged; the view model's collector applies it.
        viewModel.onEvent(PriceUpdate.UpdateData(data, isPlaceholder))
    }
}
