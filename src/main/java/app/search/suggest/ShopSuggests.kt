/*
 * Renders shop suggestions as one bordered list: ShopSuggestsList builds a ShopSuggestItem for
 * each suggestion, binding the click callback and the impression handler to that shop. Each item
 * passes both to showSuggest and shows the shop avatar next to a SellerLabel and a divider.
 * SellerLabel is a fixed-height row with the shop title, a seller caption and a trailing chevron.
 */
package app.search.suggest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import function.ActionCallback
import suggest.ui.showSuggest
import suggest.ui.SuggestImpression
import app.suggest.SuggestChevronIcon.ChevronIcon
import app.suggest.SuggestDivider.Divider
import app.suggest.SuggestImage.Image
import app.search.bar.ShowBorderedContainer
import app.ui.textstyle.TextStyles14
import search.suggest.ShopSuggest
import uz.uzum.app.R

@Composable
fun ShopSuggestsList(
    shopSuggests: List<ShopSuggest>,
    onShopClicked: (ShopSuggest) -> Unit,
    onSuggestImpression: (ShopSuggest, position: Int) -> Unit,
) {
    ShowBorderedContainer {
        // isEnabled is true for every row except the last, so the divider is left off the final
        // row; with 3 shops lastIndex is 2, so rows 0 and 1 get true and row 2 gets false. An
        // empty list renders only the empty container.
        shopSuggests.forEachIndexed { index, shopItem ->
            ShopSuggestItem(
                shopItem = shopItem,
                onClick = { onShopClicked(shopItem) },
                onImpression = SuggestImpression(shopItem, onSuggestImpression),
                isEnabled = index < shopSuggests.lastIndex
            )
        }
    }
}

@Composable
fun ShopSuggestItem(
    shopItem: ShopSuggest,
    onClick: ActionCallback<Unit>,
    onImpression: SuggestImpression<ShopSuggest>,
    isEnabled: Boolean,
) {
    showSuggest(
        onSuggestClicked = onClick,
        suggestImpressionProperties = onImpression
    ) {
        // A null or blank avatar loads the default shop image directly, and the same image is shown
        // when a real avatar fails to load.
        Image(
            modifier = Modifier.padding(12.dp),
            data = if (shopItem.avatar.isNullOrBlank()) R.drawable.ic_default_shop_image else shopItem.avatar,
            errorPainter = painterResource(R.drawable.ic_default_shop_image)
        )
        // The label and its divider are stacked vertically, so the divider sits under the title
        // row rather than under the image.
        Column {
            SellerLabel(title = shopItem.title)
            // isEnabled only reaches the divider; it does not disable clicks on the item.
            Divider(isEnabled)
        }
    }
}

@Composable
fun SellerLabel(
    title: String
) {
    // The fixed 78dp height keeps every shop row the same height whatever the title length.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(78.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over by the chevron, so long titles are
        // ellipsized on one line instead of pushing the chevron off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 2.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles14.title.copy(
                    color = colorResource(R.color.gray_dk40),
                    fontSize = 13.sp
                )
            )
            Text(
                text = stringResource(R.string.shop_suggest_seller),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles14.title.copy(
                    color = colorResource(R.color.gray_lt8),
                    fontSize = 13.sp
                )
            )
        }
        ChevronIcon()
    }
}
