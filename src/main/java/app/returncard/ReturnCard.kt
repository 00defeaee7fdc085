/*
 * Draws a white, tappable row inviting the user to start a return, inside a vertically padded
 * column. The row holds a leading return icon, an info text and a trailing chevron. The composable
 * keeps no state of its own and only reports the tap through the callback it is given.
 */
package app.returncard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.productreturn.ProductReturnEvent
import textstyles.TextStyles.BodyStyleSet
import uz.uzum.app.R

/**
 * Tapping the row emits ProductReturnEvent.ReturnClicked; the caller's modifier applies only to the
 * outer column.
 */
@Composable
fun ReturnCard(
    onEvent: (ProductReturnEvent) -> Unit,
    modifier: Modifier
) {
    // The 8.dp vertical padding is chained after the caller's modifier, so it sits inside any
    // size, background or border the caller set.
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters: the background comes before the padding, so white fills the
        // whole row. Clickable comes after the padding, so only the inner content box reacts to
        // taps, not the 16.dp margin.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp)
                .clickable { onEvent.invoke(ProductReturnEvent.ReturnClicked) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_resource_return),
                contentDescription = "return icon"
            )

            // weight(1f) gives the text all the width the two icons leave free, which pushes the
            // chevron to the row's end. The horizontal padding keeps the text clear of both icons.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                text = stringResource(id = R.string.return_info_text),
                style = BodyStyleSet.regular.copy(
                    color = colorResource(
                        id = R.color.ui_light_text_primary
                    )
                )
            )

            Icon(
                painter = painterResource(
                    id = R.drawable.ic_chevron_right
                ),
                contentDescription = "right arrow"
            )

        }
    }
}
