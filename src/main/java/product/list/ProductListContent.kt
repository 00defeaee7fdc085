package product.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection
import listgrid.FilterItemHandler
import app.listing.presentation.ListingRenderer
import product.card2.ProductCardState
import productgrid.CardIdSelector
import app.productcard.CardItemContent
import productgrid.CardRow
import app.productcard.DefaultSpanProvider
import productgrid.IndexedItemMapper
import app.productcard.ItemSpanLookup
import app.productcard.ItemTypeLookup

/**
 * Renders the list from viewModel.viewState and sends every user action back to the view model as
 * a ProductListEvent.
 */
class ProductListContent(
    private val viewModel: ProductListViewModel,
) : ListingRenderer {

    /**
     * Items are not set here; ProductListStartCollector handles the event and appends them to the
     * current list.
     */
    override fun setItems(items: List<ProductCardState>) {
        viewModel.onEvent(ProductListEvent.UpdateItems(items))
    }

    override fun bindHeader(scope: FilterItemHandler, padding: PaddingValues) {
        // The state is read once, so count, ids, content, spans and content types all describe the
        // same items list.
        val state = viewModel.viewState.value
        // Paddings are always resolved for a left-to-right layout.
        val startPadding = padding.calculateStartPadding(LayoutDirection.Ltr)
        val endPadding = padding.calculateEndPadding(LayoutDirection.Ltr)
        // count must equal state.items.size so that every index handed to the lookups is in range.
        scope.items(
            count = state.items.size,
            itemId = IndexedItemMapper(items = state.items, idHandler = CardIdSelector),
            itemContent = CardItemContent(
                items = state.items,
                state = state,
                startPadding = startPadding,
                endPadding = endPadding,
                onEvent = viewModel::onEvent,
            ),
            itemSpan = ItemSpanLookup(
                items = state.items,
                spanProvider = DefaultSpanProvider(),
            ),
            itemContentType = ItemTypeLookup(items = state.items),
        )
    }

    @Composable
    override fun bindCell(contentPadding: PaddingValues) {
        val viewState = viewModel.viewState.value
        CardRow(
            state = viewState,
            onEvent = viewModel::onEvent,
            contentPadding = contentPadding,
        )
    }
}
