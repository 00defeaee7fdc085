/*
 * Renders the cart's discount breakdown: a bold heading, one row per discount description with its
 * amount shown negated as a price, then a bold total-discount row. While the view state is
 * loading, the heading and every row get the loading placeholder modifier. With no cart
 * calculation, no per-discount rows appear and the total shows a formatted zero.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.presentation.CartNewDiscountsViewState
import format.formatPrice
import effects.loadingPlaceholder
import textstyles.ButtonTextStyles
import uz.uzum.app.R

@Composable
fun showDiscounts(viewState: CartNewDiscountsViewState) {
    val isLoading = viewState.isLoading
    val cartCalculation = viewState.cartCalculation
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.discounts),
            modifier = Modifier.padding(24.dp).loadingPlaceholder(isLoading),
            style = ButtonTextStyles.ButtonStyleSet.bold
        )

        // A null calculation or null description list skips this loop entirely; each entry is
        // followed by a 1 dp full-width divider.
        cartCalculation?.discountDescriptions?.forEach { discountDetail ->
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .loadingPlaceholder(isLoading)
            ) {
                // weight(1f) gives the description the remaining width, pushing the amount to the
                // row's end.
                Text(
                    text = discountDetail.discountDescription,
                    modifier = Modifier.weight(1f),
                    style = ButtonTextStyles.ButtonLargeStyleSet.regular
                )
                // The amount goes through toLong and is then negated, so a discount of 500 is
                // passed to formatPrice as -500.
                Text(
                    text = formatPrice(-discountDetail.discountAmount.toLong()),
                    color = colorResource(R.color.gray_lt8),
                    style = ButtonTextStyles.ButtonLargeStyleSet.regular
                )
            }
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(colorResource(R.color.background_secondary))
                    .fillMaxWidth()
            )
        }

        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .loadingPlaceholder(isLoading)
        ) {
            Text(
                text = stringResource(R.string.total_discount),
                modifier = Modifier.weight(1f),
                style = ButtonTextStyles.ButtonLargeStyleSet.bold
            )
            // Falls back to 0 when the calculation or its amount is null, so the total row still
            // renders.
            Text(
                text = formatPrice(-(cartCalculation?.discountAmount?.toLong() ?: 0L)),
                style = ButtonTextStyles.ButtonLargeStyleSet.bold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
