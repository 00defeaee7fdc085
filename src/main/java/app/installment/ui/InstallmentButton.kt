/*
 * Draws a full-width, flat, rounded installment button from ButtonData. InstallmentButton first
 * maps buttonData.active to a ButtonSettings holding the price text and colour resource IDs. It
 * then lays out a padded row: the coloured price block, a fixed label, a flexible gap and a
 * chevron image. The private block composables read only the ButtonSettings, so each state's
 * colours are chosen in one place.
 */
package app.installment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import textstyles.ButtonTextStyles
import textstyles.HeadlineTextStyles
import uz.uzum.app.R
import app.installment.model.ButtonData

@Composable
fun InstallmentButton(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.button_background),
    buttonData: ButtonData,
    onButtonClicked: () -> Unit
) {
    // This is rebuilt on each recomposition. Both branches take the same price text and differ
    // only in colours. For example, an inactive button switches the label text to text_disabled
    // and gives the price block its disabled background and text colour.
    val defaultState: ButtonSettings = buttonData.run {
        if (active) {
            ButtonSettings(
                price = buttonData.text,
                textColorResourceId = R.color.text_primary,
                greenBlockTextColorResourceId = R.color.text_primary,
                greenBlockColorResourceId = R.color.installment_price_block_active
            )
        } else {
            ButtonSettings(
                price = buttonData.text,
                textColorResourceId = R.color.text_disabled,
                greenBlockTextColorResourceId = R.color.installment_text_block_disabled,
                greenBlockColorResourceId = R.color.installment_price_block_disabled
            )
        }
    }

    // Elevation is zero when idle and when pressed, and content padding is zero, so the Row's 12dp
    // padding is the only inset. A tap anywhere on the button surface calls onButtonClicked.
    Button(
        modifier = modifier.fillMaxWidth(),
        onClick = { onButtonClicked() },
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        contentPadding = PaddingValues(0.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GreenBlock(defaultState)
            Spacer(modifier = Modifier.width(6.dp))
            GreyBlock(defaultState)
            // This weighted spacer takes all the remaining width, which pushes the chevron to the
            // right edge. Modifier.weight is available here because this code runs in the Row's
            // scope.
            Spacer(modifier = Modifier.weight(1f))
            ChevronIcon()
        }
    }
}

@Composable
private fun GreyBlock(
    settings: ButtonSettings
) {
    // The label text is fixed from resources. Only its colour follows the active state.
    Text(
        text = stringResource(id = R.string.grey_block),
        color = colorResource(id = settings.textColorResourceId),
        style = HeadlineTextStyles.TitleStyleSet.emphasis
    )
}

@Composable
private fun ChevronIcon() {
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(id = R.drawable.chevron),
        contentDescription = null,
    )
}

@Composable
private fun GreenBlock(
    settings: ButtonSettings
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = settings.greenBlockColorResourceId)),
        contentAlignment = Alignment.Center
    ) {
        // The price is passed as the format argument of the green_block string resource.
        // wrapContentSize together with the clip makes the rounded background fit the padded text.
        Text(
            text = stringResource(id = R.string.green_block, settings.price),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
            color = colorResource(id = settings.greenBlockTextColorResourceId),
            style = ButtonTextStyles.ButtonMediumStyleSet.emphasis,
            textAlign = TextAlign.Center
        )
    }
}
