/*
 * Renders a product's stock block in Compose. StockInfo stacks an optional items-left label above
 * one label per motivation. StockLabel draws each label as a 40dp rounded image beside text. Both
 * parts of a label can be covered by shimmer placeholders, controlled by its enabled flag. The
 * whole block is skipped when there are no motivations, even if stock remains.
 */
package app.stock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.roundedShimmer
import app.core.shimmer
import typography.TextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest
import product.motivation.ProductMotivationViewState
import uz.uzum.app.R

object StockSection {

    @Composable
    fun StockInfo(viewState: ProductMotivationViewState, modifier: Modifier) {
        if (viewState.motivations.isEmpty()) return
        Column(
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            val context = LocalContext.current
            val availableAmount = viewState.availableAmount
            // The items-left label appears only for a positive amount and never shimmers, because
            // its enabled flag is fixed to false.
            if (availableAmount > 0) {
                StockLabel(
                    enabled = false,
                    image = ImageRequest.Builder(context)
                        .data(R.drawable.ic_in_stock)
                        .build(),
                    text = stringResource(id = R.string.items_left, availableAmount),
                )
            }
            // Motivation labels shimmer while viewState.isLoading. Each gets 16dp top padding,
            // except the first when availableAmount is 0, since no label sits above it. For
            // example, an amount of 0 gives padding of 0, 16 and 16, and an amount of 3 gives 16,
            // 16 and 16. A negative amount hides the items-left label but still pads the first
            // item.
            viewState.motivations.forEachIndexed { itemIndex, item ->
                StockLabel(
                    enabled = viewState.isLoading,
                    image = ImageRequest.Builder(context).data(item.image).build(),
                    text = item.text,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = if (itemIndex == 0 && availableAmount == 0) 0.dp else 16.dp,
                    ),
                )
            }
        }
    }

    /**
     * Draws one row, with the text doubling as the image's content description. The image's
     * modifier (40dp, 10dp rounded clip, gray background) is handed to roundedShimmer with the
     * same 10dp radius.
     */
    @Composable
    fun StockLabel(
        enabled: Boolean = false,
        image: ImageRequest,
        text: String,
        modifier: Modifier = Modifier,
    ) {
        Row(modifier) {
            // Icon and text are shown with a shimmer placeholder while enabled
            AsyncImage(
                model = image,
                contentDescription = text,
                modifier = roundedShimmer(
                    10.dp,
                    Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(R.color.gray_97)),
                    enabled,
                ),
                contentScale = ContentScale.Crop,
            )
            // The text starts 12dp after the image, is centered vertically in the row, and
            // shimmers under the same flag as the image.
            Text(
                text = text,
                style = TextStyles.regular,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.CenterVertically)
                    .shimmer(enabled)
            )
        }
    }
}
