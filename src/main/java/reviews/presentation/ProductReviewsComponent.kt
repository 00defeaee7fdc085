/*
 * Connects the reviews widget contract to ProductReviewsViewModel. Content draws the model's
 * current view state with ProductReviewsContent and routes UI events back to onEvent.
 */
package reviews.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import reviews.component.ReviewsComponent
import reviews.model.ReviewsPage
import ru.mivevik.feature.product.reviews.impl.presentation.compose.ProductReviewsContent

class ProductReviewsComponent(
    private val viewModel: ProductReviewsViewModel,
) : ReviewsComponent {

    @Composable
    override fun Content(modifier: Modifier) {
        val state by viewModel.viewState
        ProductReviewsContent(
            viewState = state,
            onEvent = viewModel::onEvent,
            modifier = modifier
        )
    }

    /**
     * New page data, including null, enters the view model as an UpdateData event.
     */
    override fun sendUpdate(data: ReviewsPage?) {
        viewModel.onEvent(ProductReviewsEvent.UpdateData(data))
    }
}
