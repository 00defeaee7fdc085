/*
 * Picks one plain title for search results based on the product and category counts. It shows a
 * "not found" message, the products phrase alone, or both phrases joined through a format
 * resource.
 */
package producttitle

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.products.ui.productsFoundPlural
import productstate.ProductsState
import textstyles.ButtonTextStyles
import uz.uzum.app.R

@Composable
fun SearchResultTitle(titleState: ProductsState.SearchResultState, modifier: Modifier) {
    var titleString = productsFoundPlural(titleState.productsCount)
    val categoryCount = titleState.categoryCount
    // This is computed on every composition, even when the branch below does not use it.
    val categoryString = pluralStringResource(
        R.plurals.category_count_plurals,
        categoryCount,
        categoryCount,
    )
    // Order matters here: a zero product count wins even when categories exist.
    titleString = when {
        titleState.productsCount == 0 -> stringResource(id = R.string.products_not_found)
        // With no categories, only the products phrase is shown, so 5 products and 0 categories
        // show the bare products phrase.
        categoryCount == 0 -> titleString
        else -> stringResource(R.string.search_title_format, titleString, categoryString)
    }

    Text(
        text = titleString,
        modifier = modifier,
        style = ButtonTextStyles.ButtonMediumStyleSet.regular.copy(
            color = colorResource(id = R.color.ui_light_text_primary),
        ),
    )
}
