/*
 * Builds the viewed-products strip of the search suggestions. querySuggests lays out a white
 * column with the header from ShowClearSuggestsSection, then a LazyRow with one slot per list
 * entry. Each slot's content comes from LazyItemsContent, built from the list and from the
 * onSuggestClick and onDisplayItem callbacks of productSuggestActions. ProductItemRow is a single
 * fixed-width card that takes its own click and impression callbacks.
 */
package app.search.suggest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.bar.ShowClearSuggestsSection
import app.suggest.SuggestImage.Image
import app.ui.textstyle.TextStyles14
import app.visibility.trackShown
import java.util.Objects
import search.suggest.ProductSuggest
import uz.uzum.app.R
import wg.InstanceContext

/**
 * The viewed products block: its title with the clear button, then the products in one row.
 */
@Composable
fun querySuggests(list: List<ProductSuggest>, productSuggestActions: InstanceContext) {
    Column(modifier = Modifier.background(colorResource(R.color.white))) {
        ShowClearSuggestsSection(R.string.viewed_products_title, productSuggestActions.onClearProductsHistoryClick)
        LazyRow {
            // The item count is list.size, so an empty list gives the header above an empty row.
            items(count = list.size, contentType = ListItemAccessor(list)) { index ->
                LazyItemsContent(list, productSuggestActions.onSuggestClick, list, productSuggestActions.onDisplayItem)(this, index)
            }
        }
    }
}

/**
 * One viewed product: its picture, title and price. The first and the last get the row's outer
 * padding; a tap opens it, and it reports its impression once more than 60 percent is shown.
 */
@Composable
fun ProductItemRow(
    item: ProductSuggest,
    onClick: (ProductSuggest) -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
    onImpression: (ProductSuggest, Int) -> Unit,
) {
    // The outer 16dp goes only at the ends and 4dp on each inner side, so with three items the
    // gaps run 16, 8, 8 and 16dp, and a lone item gets 16dp on both sides. The tracking position
    // is a hash of the item and its query, so equal items under equal queries give the same value.
    Column(
        modifier = Modifier
            .padding(start = if (isFirst) 16.dp else 4.dp, end = if (isLast) 16.dp else 4.dp, bottom = 12.dp)
            .width(96.dp)
            .clickable(onClick = ItemClickAction(onClick, item))
            .trackShown(
                threshold = 60,
                position = Objects.hash(item, item.searchQuery),
                onShown = ItemImpressionAction(onImpression, item),
            ),
    ) {
        Image(data = item.imageUrl, squared = false)
        Text(
            text = item.title,
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles14.title.copy(color = colorResource(R.color.gray_dk40), fontSize = 13.sp),
        )
        // The price goes through a formatted string resource with sellPrice as its argument and is
        // cut to one line.
        Text(
            text = stringResource(R.string.from_price_with_currency, item.sellPrice),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles14.bodyBold.copy(color = colorResource(R.color.gray_dk40), fontSize = 13.sp),
        )
    }
}
