/*
 * Shows a headline and a horizontally scrollable strip of review cards, one per product in the
 * view state. The product count decides the spacing and, through ReviewItemCard, each card's
 * width. A lone card is inset 16dp on each side. Several cards are 8dp apart and scroll sideways.
 * Every card forwards its events to the same onEvent.
 */
package review.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import drabetia.ReviewsEvent
import drabetia.DrabeTiaState
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

@Composable
internal fun ReviewList(
    viewState: DrabeTiaState,
    onEvent: (ReviewsEvent) -> Unit,
) {
    val scrollState = rememberScrollState()
    val reviews = viewState.products
    val size = reviews.size

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, end = 0.dp, top = 24.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.review_your_purchases),
            style = HeadlineTextStyles.Medium.style.copy(color = colorResource(R.color.ui_light_text_primary)),
        )

        // IntrinsicSize.Max sizes the row to its tallest card, which is what the cards'
        // fillMaxHeight stretches to.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 12.dp)
                .height(IntrinsicSize.Max)
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(if (size == 1) 0.dp else 8.dp),
        ) {
            // For one card the 16dp spacers plus its width of screen minus 32 fill the screen
            // exactly: 16 + 328 + 16 = 360 on a 360dp screen.
            val spacerWidth = if (size == 1) 16.dp else 8.dp

            // The edge spacers are emitted only inside the loop, so an empty product list leaves
            // an empty row under the headline.
            reviews.forEachIndexed { index, reviewItem ->
                if (index == 0) {
                    Spacer(modifier = Modifier.width(spacerWidth))
                }

                ReviewItemCard(
                    reviewItem = reviewItem,
                    productCount = size,
                    onEvent = onEvent,
                )

                // With a single product, index 0 is also the last index, so that card gets both
                // spacers.
                if (index == size - 1) {
                    Spacer(modifier = Modifier.width(spacerWidth))
                }
            }
        }
    }
}
