/*
 * Passes the products-found phrase for the summary count, together with the category, straight to
 * HighlightedCategoryTitle. Unlike ProductsFoundTitle, it does not wrap that phrase in an extra
 * format resource.
 */
package producttitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.products.ui.productsFoundPlural
import productstate.ProductsState
import productevent.ProductsEvent

@Composable
fun SearchSummaryTitle(
    state: ProductsState.SearchSummaryState,
    modifier: Modifier,
    onEvent: (ProductsEvent) -> Unit,
) {
    HighlightedCategoryTitle(
        productsFoundTitlePart = productsFoundPlural(state.productsCount),
        categoryId = state.categoryId,
        categoryText = state.categoryName,
        modifier = modifier,
        onEvent = onEvent,
    )
}
