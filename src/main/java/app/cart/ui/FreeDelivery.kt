/*
 * Renders the cart's delivery status card from a DeliveryState. DeliveryStatusBar picks one of two
 * private layouts: FreeDeliveryBanner, a check icon with a fixed message, for Reached, and
 * DeliveryProgressCard, a title, subtitle and progress bar, for NoFreeDelivery and Unknown. Both
 * layouts share the same outer styling: 16 dp side and 8 dp vertical margin, 16 dp rounded clip,
 * secondary background and 16 dp inner padding.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.presentation.DeliveryState
import format.formatPrice
import textstyles.ButtonTextStyles
import uz.uzum.app.R

/**
 * The card is rebuilt from status on each recomposition; a null status, or any state not listed,
 * reaches the else branch and emits nothing.
 */
@Composable
fun DeliveryStatusBar(status: DeliveryState?) {
    when (status){
        DeliveryState.Reached -> {
            FreeDeliveryBanner()
        }
        is DeliveryState.NoFreeDelivery -> {
            // Remaining sum is the minimum minus the current amount, and the bar fills by the
            // share already reached; e.g. minimum 100000 and current 30000 give 70000, formatted
            // into the subtitle, and progress 0.3. Converting to Float before dividing keeps that
            // fraction.
            val amount = status.minAmountForFreeDelivery - status.currentAmount
            DeliveryProgressCard(
                title = stringResource(R.string.will_deliver_to_pvz),
                subtitle = stringResource(R.string.sum_left_to_reach_free_delivery, formatPrice(amount)),
                progress = status.currentAmount.toFloat() / status.minAmountForFreeDelivery
            )
        }
        // Unknown passes generic prompt strings and no progress, so the bar uses the default 0 and
        // stays empty.
        DeliveryState.Unknown ->{
            DeliveryProgressCard(
                title = stringResource(R.string.choose_1),
                subtitle = stringResource(R.string.select_items_for_this_order),
            )
        }
        else -> Unit
    }
}

@Composable
private fun FreeDeliveryBanner() {
    // The first padding acts as an outer margin because it comes before clip and background; the
    // last padding insets the content inside the rounded background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.background_secondary))
            .padding(16.dp)
    ) {
        Row {
            // The icon is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.will_deliver_for_free),
                style = ButtonTextStyles.ButtonMediumStyleSet.emphasis
                )
        }
    }
}

/**
 * progress defaults to 0F for callers that have no amount; LinearProgressIndicator treats it as a
 * fraction from 0 to 1.
 */
@Composable
private fun DeliveryProgressCard(
    title: String,
    subtitle: String,
    progress: Float = 0F
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.background_secondary))
            .padding(16.dp)
            ) {
        Column {
            Row {
                // weight(1f) gives the title all row width left after the 24 dp info icon, which
                // keeps the icon at the row's end.
                Text(
                    text = title,
                    style = ButtonTextStyles.ButtonMediumStyleSet.emphasis,
                    modifier = Modifier.weight(1f)
                )
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            Text(
                text = subtitle,
                style = ButtonTextStyles.ButtonTextStyleSet.regular
            )

            Spacer(modifier = Modifier.size(10.dp))

            // A 5 dp height with a 50 dp corner radius gives fully rounded ends, matching the
            // round stroke cap.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .clip(RoundedCornerShape(50.dp)),
                color = colorResource(R.color.green_progress),
                backgroundColor = Color.White,
                strokeCap = StrokeCap.Round
            )
        }
    }


}
