/*
 * Draws a card for a seen cart item. The card is a fixed-width, clickable box whose column holds
 * the product image and the texts from ItemDetails, with a favorite button laid over its top-right
 * corner. ItemDetails writes its texts straight into that column. It adds the orders, rating and
 * installment lines only when their values are positive. It then always adds the crossed-out full
 * price and the emphasized sell price.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cart.model.CartSeenItem
import app.ui.favorite.FavoriteButton
import format.formatPrice
import textstyles.ButtonTextStyleSet
import uz.uzum.app.R

/**
 * The whole card is one click target that calls onSeenItemClick, while the favorite button reports
 * its own toggles through onSetFavorite.
 */
@Composable
fun SeenItem(
    item: CartSeenItem,
    onSeenItemClick: () -> Unit,
    onSetFavorite: (Int, Boolean) -> Unit,
) {
    // The 132 dp width gives every card the same width. Because the rounded-corner layer comes
    // before clickable, the image, texts, button and click ripple are all clipped to rounded
    // corners.
    Box(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = 8.dp)
            .width(132.dp)
            .graphicsLayer(RoundCornersLayerBlock)
            .clickable(onClick = onSeenItemClick)
    ) {
        Column {
            productImage(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .height(176.dp),
                imageUrl = item.image
            )
            ItemDetails(item = item)
        }
        // The value the button passes is ignored, and the new state is the inverse of
        // item.favorite, so a favorited item (true) sends false.
        FavoriteButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp), favorite = item.favorite, onToggle = { _ ->
                onSetFavorite(item.productId, !item.favorite)
            })
    }
}

/**
 * This has no layout of its own: each Text, Spacer and Row lands in the caller's layout, which in
 * SeenItem is the card's Column.
 */
@Composable
fun ItemDetails(item: CartSeenItem) {
    Text(
        modifier = Modifier.padding(horizontal = 4.dp),
        text = item.title,
        color = colorResource(id = R.color.ui_light_text_secondary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = ButtonTextStyleSet.regular
    )
    // Each optional line starts with its own 6 dp spacer, so a hidden line leaves no gap. An item
    // with 0 orders goes straight to the rating check.
    if (item.orders > 0) {
        Spacer(modifier = Modifier.height(6.dp))

        Text(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = stringResource(id = R.string.amount_orders, item.orders),
            color = colorResource(id = R.color.text_secondary_on_white),
            style = ButtonTextStyleSet.regular
        )
    }
    // The rating string is formatted with both the rating value and the feedback count.
    if (item.rating > 0.0) {
        Spacer(modifier = Modifier.height(6.dp))

        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(id = R.drawable.ic_rating_star), contentDescription = "")
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = stringResource(
                    id = R.string.ratings,
                    item.rating,
                    item.feedbackQuantity
                ),
                color = colorResource(id = R.color.text_secondary_on_white),
                style = ButtonTextStyleSet.regular
            )
        }
    }
    // The clip layer comes before the background, so the installment label's colored backing is
    // drawn with rounded corners.
    if (item.installmentPerMonth > 0) {
        Spacer(modifier = Modifier.height(6.dp))

        Text(
            modifier = Modifier
                .graphicsLayer(ClipGraphicsLayerBlock)
                .background(color = colorResource(id = R.color.installment_bg))
                .padding(horizontal = 4.dp),
            text = stringResource(
                id = R.string.per_month,
                item.installmentPerMonth
            ),
            style = ButtonTextStyleSet.regular
        )
    }
    // This spacer and the two price lines appear for every item, and both prices are converted to
    // Long before formatting.
    Spacer(modifier = Modifier.height(6.dp))

    // ex price
    Text(
        modifier = Modifier.padding(horizontal = 4.dp),
        text = formatPrice(item.fullPrice.toLong()),
        color = colorResource(id = R.color.text_secondary_on_white),
        textDecoration = TextDecoration.LineThrough,
        style = ButtonTextStyleSet.regular
    )

    // price
    Text(
        modifier = Modifier.padding(horizontal = 4.dp),
        text = formatPrice(item.sellPrice.toLong()),
        style = ButtonTextStyleSet.emphasis
    )
}
