/*
 * Builds a product's rating block: a caption above a horizontally scrolling row of chips. The row
 * holds one chip for the rating and reviews and, when there are orders, one for the order count.
 * ProductRating reads everything from a RatingViewState and forwards clicks through onEvent. Both
 * chips go through SelectableChip, which draws the bordered rounded card, applies the highlight
 * effect and decides whether a click reaches its callback. The highlighted flag drives both the
 * caption effect and each chip's selected state.
 */
package app.rating

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import model.RatingEvent
import model.RatingViewState
import app.core.shimmer as highlight
import app.core.roundedShimmer as roundedHighlight
import typography.BodyTextStyles
import textstyles.ButtonTextStyles
import uz.uzum.app.R

@Composable
fun ProductRating(
    viewState: RatingViewState,
    onEvent: (RatingEvent) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        ReviewsCaption(text = viewState.title, highlighted = viewState.highlighted)
        LazyRow(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Keys carry distinct prefixes so the two items never collide; a changed rating or
            // count yields a new key, so the row treats it as a new item.
            item(key = "rating ${viewState.rating}") {
                RatingItemContent(
                    viewState = viewState,
                    onEvent = onEvent
                )
            }
            // An order count of 0 leaves out the orders chip entirely.
            viewState.orders.takeIf { it != 0 }?.also { orders ->
                item(key = "orders $orders") { OrdersItemContent(viewState) }
            }
        }
    }

}

@Composable
private fun SelectableChip(
    text: String,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    imageContent: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)

    // Min width is 100dp only when the text equals the novelty string, otherwise 140dp; the 12dp
    // radius matches the shape above.
    Surface(
        modifier = roundedHighlight(
            12.dp,
            Modifier.widthIn(min = if (text == stringResource(R.string.novelty)) 100.dp else 140.dp),
            selected
        ),
        shape = shape,
        border = BorderStroke(0.5.dp, colorResource(id = R.color.border_auxiliary_on_primary))
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Ripple only when the chip is clickable
        val indication = if (onClick != null) LocalIndication.current else null
        // Clicks are dropped while the chip is selected, and do nothing when onClick is null,
        // though the area stays clickable without a ripple.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { if (!selected) onClick?.invoke() }
                )
                .padding(10.dp),
        ) {
            imageContent()
            Text(
                text = text,
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(id = R.color.text_secondary_2),
                style = BodyTextStyles.TextStyleSet.bold
            )
        }
    }
}

@Composable
private fun ReviewsCaption(
    text: String,
    highlighted: Boolean
) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp).highlight(highlighted),
        color = colorResource(id = R.color.light_text_primary),
        style = ButtonTextStyles.ButtonMediumStyleSet.bold.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

@Composable
internal fun OrdersAmount(
    amount: Int,
    highlighted: Boolean,
) {

    // The amount both picks the plural form and fills its placeholder.
    val ordersText = pluralStringResource(id = R.plurals.orders_amount_plural, amount, amount)

    // No onClick is passed, so this chip shows no ripple and clicks do nothing.
    SelectableChip(
        text = ordersText,
        selected = highlighted,
    ) {
        PlusCountLabel(count = amount)
    }

}

@Composable
internal fun ReviewSummary(
    rating: Double,
    reviewsCount: Int,
    ordersCount: Int,
    highlighted: Boolean,
    onClick: () -> Unit
) {

    // Order matters: zero orders wins over zero reviews, so a product with 0 orders and 3 reviews
    // shows the novelty text.
    val text = when {
        ordersCount == 0 -> stringResource(R.string.novelty)
        reviewsCount == 0 -> stringResource(R.string.no_reviews)
        else -> pluralStringResource(
            id = R.plurals.reviews_amount_plural,
            count = reviewsCount,
            reviewsCount
        )
    }

    // The callback is dropped when there are no reviews; in the example above, 3 reviews keep it
    // clickable despite the novelty text.
    SelectableChip(text = text, selected = highlighted, onClick = onClick.takeIf { reviewsCount > 0 }) {
        RatingBadge(rating = rating, count = reviewsCount)
    }
}
