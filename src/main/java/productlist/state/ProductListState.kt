package productlist.state

import app.ui.components2.ErrorViewState
import ru.mivevik.api.model.Product

/**
 * What a product list shows: a page loading (isFirstPage while the first one loads, shown as
 * placeholders), the products, the empty view, or an error.
 */
sealed class ProductListState {

    data class LoadingState(val isFirstPage: Boolean) : ProductListState()

    /**
     * metadata is the total number of products found; showAdultDialog asks to show the adult
     * content dialog over the list.
     */
    data class ContentState(
        val products: List<Product>,
        val metadata: Int,
        val showAdultDialog: Boolean,
    ) : ProductListState()

    object EmptyState : ProductListState()

    class ErrorState(val message: ErrorViewState) : ProductListState()
}
