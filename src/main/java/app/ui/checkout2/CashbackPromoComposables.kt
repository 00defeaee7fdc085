/*
 * Builds a cashback promo card in Compose. promoSection draws a rounded, tinted box with a percent
 * icon beside the promo text and, when showButton is true, a flat "more" button from promoButton
 * beneath it. The caller's click lambda goes unchanged to that button, and the card itself handles
 * no clicks.
 */
package app.ui.checkout2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import textstyles.ButtonTextStyles
import uz.uzum.app.R

@Composable
fun promoButton(onClick: () -> Unit) {
    // remember keeps one interaction source across recompositions, and the same instance is passed
    // to Button below, so isPressed follows this button's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // While pressed, the button shows cashback_promo_pressed; otherwise it is transparent, so the
    // card's background shows through.
    val backgroundColor = if (isPressed)
        colorResource(id = R.color.cashback_promo_pressed)
    else
        Color.Transparent
    Button(
        onClick = onClick,
        modifier = Modifier.wrapContentSize().padding(start = 27.dp),
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = RoundedCornerShape(12.dp),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        ),
        contentPadding = PaddingValues(14.dp, 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.more),
            color = colorResource(id = R.color.cashback_promo_more),
            style = ButtonTextStyles.ButtonMediumStyleSet.bold
        )
    }
}

@Composable
fun promoSection(onclick: () -> Unit, showButton: Boolean) {
    // clip comes before background so the fill is drawn inside the 12 dp rounded shape; with the
    // order reversed, the fill would keep square corners.
    Box(
        modifier = Modifier.wrapContentSize()
            .clip(RoundedCornerShape(12.dp))
            .background(color = colorResource(id = R.color.cashback_promo_background)),
        contentAlignment = Alignment.TopStart
    ) {
        // There is no bottom padding, so the card ends at the button, or at the 4 dp spacer when
        // the button is hidden.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.cashback_promo_percent),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.cashback_promo),
                    color = colorResource(id = R.color.cashback_promo_description),
                    style = ButtonTextStyles.ButtonMediumStyleSet.regular
                )
            }
            // This 4 dp gap stays even when showButton is false.
            Spacer(modifier = Modifier.height(4.dp))
            if (showButton) {
                promoButton(onclick)
            }
        }
    }
}
