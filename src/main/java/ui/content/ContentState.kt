package ui.content

import app.ui.components2.ErrorViewState
import ru.mivevik.api.model.Product

/**
 * What a product list shows: a loading state (isInitial while the first page loads), the
 * products, the empty view, or an error.
 */
sealed class ContentState {

    data class LoadingState(val isInitial: Boolean) : ContentState()

    data class Content(
        val products: List<Product>,
        val productCount: Int,
        val hasNext: Boolean,
    ) : ContentState()

    object Empty : ContentState()

    class ErrorState(val error: ErrorViewState) : ContentState()
}
