/*
 * Builds the "products found" phrase from the state's count and passes it to
 * HighlightedCategoryTitle. That composable adds the clickable, underlined category name and
 * forwards the category id through the same event callback.
 */
package producttitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.products.ui.productsPlural
import productstate.ProductsState
import productevent.ProductsEvent
import uz.uzum.app.R

@Composable
fun ProductsFoundTitle(
    titleState: ProductsState.FoundTitleState,
    modifier: Modifier,
    onEvent: (ProductsEvent) -> Unit,
) {
    // This phrase is itself inserted into the category title format inside
    // HighlightedCategoryTitle, so it ends up wrapped by two format resources.
    val productsFoundTitlePart = stringResource(
        id = R.string.products_found_title_format,
        productsPlural(titleState.productsCount),
    )
    HighlightedCategoryTitle(
        productsFoundTitlePart = productsFoundTitlePart,
        categoryId = titleState.categoryId,
        categoryText = titleState.categoryName,
        modifier = modifier,
        onEvent = onEvent,
    )
}
