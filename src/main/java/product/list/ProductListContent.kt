package product.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection
import app.listing.presentation.ListingRenderer
import product.card2.ProductCardState
import app.productcard.CardRow
import app.productcard.productCardItems

/**
 * Renders the list from viewModel.viewState and sends every user action back to the view model as
 * a ProductListEvent.
 */
internal class ProductListContent(
    private val viewModel: ProductListViewModel,
) : ListingRenderer {

    /**
     * Items are not set here; ProductListStartCollector handles the event and appends them to the
     * current list.
     */
    override fun setItems(items: List<ProductCardState>) {
        viewModel.onEvent(ProductListEvent.UpdateItems(items))
    }

    override fun bindHeader(scope: LazyGridScope, padding: PaddingValues) {
        // The state is read once, so every cell describes the same items list.
        val state = viewModel.viewState.value
        // Paddings are always resolved for a left-to-right layout.
        val startPadding = padding.calculateStartPadding(LayoutDirection.Ltr)
        val endPadding = padding.calculateEndPadding(LayoutDirection.Ltr)
        // The cards go in as cells of the page's grid (app.productcard's source form of the cell items).
        scope.productCardItems(
            viewState = state,
            paddingStart = startPadding,
            paddingEnd = endPadding,
            onEvent = viewModel::onEvent,
        )
    }

    @Composable
    override fun bindCell(contentPadding: PaddingValues) {
        val viewState = viewModel.viewState.value
        CardRow(
            viewState = viewState,
            onEvent = viewModel::onEvent,
            contentPadding = contentPadding,
        )
    }
}
