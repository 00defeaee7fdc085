/*
 * Builds the order summary card for the cart in Compose. renderOrderSection draws a white padded
 * container with a title. Below the title it shows an empty-selection hint, or, once at least one
 * item is counted, a delivery line followed by renderSummaryRows. renderSummaryRows lays out three
 * label/amount rows and passes every amount through formatPrice. It forwards taps on the discount
 * label to the caller's onShowDiscount. Neither function keeps state, so everything shown is
 * recomputed from the parameters on each recomposition.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import format.formatPrice

import theme.AppTypography

import uz.uzum.app.R

/**
 * Amounts are used as received, with no validation. count both picks the plural form and fills its
 * placeholder, so a count of 3 selects the form for three and also prints 3.
 */
@Composable
fun renderSummaryRows(
    count: Int,
    discount: Long,
    total: Long,
    onShowDiscount: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // Both texts have weight 1f, so each takes half of the row width, and TextAlign.End pushes
        // the amount to the right edge.
        Row(Modifier.fillMaxWidth()) {
            Text(
                pluralStringResource(R.plurals.items_plural, count, count),
                Modifier.weight(1f),
                color = colorResource(R.color.text_secondary_on_white),
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            )
            Text(
                formatPrice(discount),
                Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTypography.Body.regular,
            )
        }
        Row(
            Modifier
                .align(Alignment.Start)
                .height(36.dp)
        ) {
            // Only this inner row is clickable, so the tap area covers just the left half with the
            // label and chevron. Its 36dp height matches the outer row, so the whole height of
            // that half responds.
            Row(
                Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .height(36.dp)
                    .clickable { onShowDiscount() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.discount_for_products),
                    color = colorResource(R.color.text_secondary_on_white),
                    style = AppTypography.Body.regular,
                )
                // Rotating a right-pointing chevron 90 degrees clockwise makes it point downward.
                // It is decorative, so contentDescription is null, and the tint matches the label
                // color.
                Image(
                    painterResource(R.drawable.ic_chevrone_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 2.dp, end = 8.dp)
                        .rotate(90f),
                    colorFilter = ColorFilter.tint(colorResource(R.color.text_secondary_on_white)),
                )
            }
            // Shows total minus discount: for example, a total of 150000 and a discount of 20000
            // render formatPrice(130000).
            Text(
                formatPrice(total - discount),
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.End,
                style = AppTypography.Body.bold,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.total),
                Modifier
                    .weight(1f)
                    .height(36.dp),
                color = colorResource(R.color.text_secondary_on_white),
                style = AppTypography.Body.regular,
            )
            Text(
                formatPrice(total),
                Modifier
                    .weight(1f)
                    .height(36.dp),
                textAlign = TextAlign.End,
                style = AppTypography.Heading.medium,
            )
        }
    }
}

@Composable
fun renderOrderSection(
    itemCount: Int,
    discount: Long,
    total: Long,
    onShowDiscount: () -> Unit,
    delivery: Pair<String, String>?,
) {
    Column(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
    ) {
        Text(
            stringResource(R.string.your_order),
            style = AppTypography.Title.regular,
        )
        // Any count below one, including zero or a negative value, shows only the hint and skips
        // both the delivery line and the summary rows.
        if (itemCount < 1) {
            Text(
                stringResource(R.string.select_items_to_checkout),
                Modifier.padding(top = 16.dp),
                color = colorResource(R.color.text_secondary_on_white),
                style = AppTypography.Body.regular,
            )
        } else {
            Row(Modifier.padding(vertical = 16.dp)) {
                Image(
                    painterResource(R.drawable.ic_time),
                    contentDescription = null,
                )
                Spacer(Modifier.width(10.dp))
                // When delivery is null, both format arguments become empty strings, so the
                // resource still renders with its placeholders blank instead of failing. first and
                // second fill the resource's placeholders in argument order.
                Text(
                    stringResource(
                        R.string.deliver_day_after_time,
                        delivery?.first ?: "",
                        delivery?.second ?: "",
                    ),
                    Modifier.align(Alignment.CenterVertically),
                    style = AppTypography.Label.regular,
                )
            }
            renderSummaryRows(
                itemCount,
                discount,
                total,
                onShowDiscount,
            )
        }
    }
}
