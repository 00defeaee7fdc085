/*
 * Renders one purchased product as a review card: a text column with the product title, the
 * characteristic values and a leave-review button, next to a product photo. ReviewItemCard sets
 * the card's width and shadow and hands the item to ReviewItemRow. ReviewItemRow lays out
 * ReviewItemDetails, ReviewItemButton and ReviewItemImage. The only interaction is the button,
 * which passes an OpenReviewsScreen event carrying the item to the caller's onEvent.
 */
package review.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reviews2.DrabeTiaBlockData.DrabeTiaBlockItem
import coil.compose.AsyncImage
import drabetia.ReviewsEvent
import drabetia.ReviewsEvent.OpenReviewsScreen
import textstyles.CaptionTextStyles
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

@Composable
internal fun ReviewItemCard(
    reviewItem: DrabeTiaBlockItem,
    productCount: Int,
    onEvent: (ReviewsEvent) -> Unit,
) {
    // screenWidthDp is in dp, so the result feeds .dp directly; on a 360dp screen one card is
    // 328dp wide and each of several cards is 288dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // A single card spans the screen minus margins; several cards take 80% of it each
    val itemWidth = if (productCount == 1) (screenWidth - 32) else screenWidth * 0.8f

    // fillMaxHeight lets every card stretch to the height the parent row settles on, so cards in
    // one strip share a height.
    Card(
        modifier = Modifier
            .width(itemWidth.dp)
            .fillMaxHeight()
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(16.dp), spotColor = Color.LightGray),
        shape = RoundedCornerShape(16.dp),
    ) {
        ReviewItemRow(
            reviewItem,
            onEvent,
        )
    }
}

@Composable
internal fun ReviewItemButton(
    reviewItem: DrabeTiaBlockItem,
    onEvent: (ReviewsEvent) -> Unit,
) {
    // The button does no work itself; the caller's onEvent decides what opening the reviews screen
    // means.
    Button(
        onClick = { onEvent(OpenReviewsScreen(reviewItem)) },
        modifier = Modifier.height(36.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.background_secondary)),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        Text(text = stringResource(R.string.leave_review))
    }
}

@Composable
internal fun ReviewItemRow(
    reviewItem: DrabeTiaBlockItem,
    onEvent: (ReviewsEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // The weight gives this column all width left after the 8dp gap and the fixed 72dp image,
        // so long titles wrap instead of pushing the photo out.
        Column(modifier = Modifier.weight(1f)) {
            ReviewItemDetails(reviewItem)

            // This spacer takes whatever height the details and button leave, pushing the button
            // toward the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            ReviewItemButton(reviewItem, onEvent)
        }

        Spacer(modifier = Modifier.width(8.dp))

        Column {
            ReviewItemImage(reviewItem)
        }
    }
}

@Composable
internal fun ReviewItemImage(
    reviewItem: DrabeTiaBlockItem
) {
    val sku = reviewItem.sku

    // Crop fills the fixed 72 by 96dp box, cutting off edges instead of leaving empty bands; the
    // product title doubles as the accessibility description.
    AsyncImage(
        model = sku.photo.original.high,
        contentDescription = sku.product.title,
        modifier = Modifier
            .size(width = 72.dp, height = 96.dp)
            .clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun ReviewItemDetails(
    reviewItem: DrabeTiaBlockItem,
) {
    val sku = reviewItem.sku

    // The title is capped at two lines and ends with an ellipsis, keeping the text block short
    // beside the image.
    Text(
        text = sku.product.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = SubtitleTextStyles.Medium.style.copy(color = colorResource(R.color.ui_light_text_primary)),
    )

    val characteristicValues = sku.characteristicValues
    // With no characteristics the caption line is not emitted at all; otherwise a value Red of
    // characteristic Color and a value M of Size become "Color Red, Size M".
    if (characteristicValues.isNotEmpty()) {
        Text(
            text = characteristicValues.joinToString(", ", transform = ReviewItemFormatter),
            style = CaptionTextStyles.Small.style.copy(color = colorResource(R.color.ui_light_text_tertiary)),
        )
    }
}
