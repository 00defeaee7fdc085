/*
 * Adds a single lazy-list item with a seen-items title above a horizontally scrolling row of
 * SeenItem cards, one per entry in items. The caller supplies the ScrollState, so the caller owns
 * the scroll position.
 */
package app.cart.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.model.CartSeenItem
import androidx.compose.foundation.horizontalScroll as scrollHorizontally
import kotlinx.collections.immutable.ImmutableList
import textstyles.ButtonTextStyles
import uz.uzum.app.R

fun LazyListScope.SeenListItems(
    scrollState: ScrollState,
    items: ImmutableList<CartSeenItem>,
    onSeenChange: (variantId: Int, isSeen: Boolean) -> Unit,
    onItemClick: (CartSeenItem) -> Unit
) {
    item {
        Column {
            Text(
                text = stringResource(id = R.string.you_have_seen),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = ButtonTextStyles.TitleStyleSet.regular
            )
            // A plain scrollable Row rather than a lazy row, so every card is composed at once
            // whether visible or not.
            Row(
                modifier = Modifier
                    .scrollHorizontally(scrollState)
                    .padding(horizontal = 8.dp),
            ) {
                items.forEach {
                    // A click passes the item itself to onItemClick; onSeenChange is forwarded
                    // unchanged and receives a variant id and seen flag.
                    SeenItem(
                        item = it,
                        onSeenItemClick = { onItemClick.invoke(it) },
                        onSetFavorite = onSeenChange
                    )
                }
            }
        }
    }
}
