/*
 * Renders an EmptyState as a full-size white column with an optional decoded illustration, a
 * centered title, a centered suggestion and an ActionButton. The button appears only when the
 * state defines a button type and the caller also supplies a click handler. EmptyScreen reads
 * every resource id from the EmptyState constant and passes the button type and handler to
 * ActionButton, which only styles the Button and wires up its click.
 */
package app.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.textstyle.TextStyles14
import app.ui.textstyle.TextStyles16
import app.ui.textstyle.TextStyles20
import logging.Logger
import androidx.compose.ui.platform.testTag
import uz.uzum.app.R

/**
 * onButtonClick defaults to null, so a caller that passes no handler gets a screen without a
 * button, even for states such as CART that define one.
 */
@Composable
fun EmptyScreen(
    emptyScreen: EmptyState,
    onButtonClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .padding(horizontal = 16.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageResId = emptyScreen.imageType.imageResId
        val context = LocalContext.current
        val resources = context.resources
        // A drawable that fails to decode is logged and the image is left out.
        val imageBitmap = remember(imageResId, context.theme) {
            try {
                ImageBitmap.imageResource(resources, imageResId)
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        }

        imageBitmap?.let {
            // Height and width come straight from ImageType. For CART the box is 172 by 120 dp,
            // with 24 dp of space below it.
            Image(
                painter = BitmapPainter(image = imageBitmap),
                contentDescription = "Empty search result image",
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .height(emptyScreen.imageType.heightPx.dp)
                    .width(emptyScreen.imageType.widthPx.dp),
            )
        }

        // The title starts from the 20 style but overrides its size to 18 sp and its colour to the
        // same gray as the suggestion.
        Text(
            text = stringResource(emptyScreen.titleRes),
            modifier = Modifier.padding(bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = TextStyles20.title.copy(
                color = colorResource(R.color.gray_dk40),
                fontSize = 18.sp
            )
        )

        Text(
            text = stringResource(emptyScreen.suggestionRes),
            textAlign = TextAlign.Center,
            style = TextStyles14.subtitle.copy(color = colorResource(R.color.gray_dk40))
        )

        // Both nulls are checked here: SEARCH has no buttonType, and a missing onButtonClick also
        // hides the button.
        emptyScreen.buttonType?.let { type ->
            onButtonClick?.let { ActionButton(buttonType = type, onClick = onButtonClick) }
        }
    }
}

@Composable
fun ActionButton(
    buttonType: EmptyState.ButtonType,
    onClick: () -> Unit,
) {
    // The test tag lets UI tests find this button. Elevation is set to zero so the button sits
    // flat and only backgroundColorRes sets its fill.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(top = 24.dp)
            .testTag("ACTION_BUTTON"),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(buttonType.backgroundColorRes)
        )
    ) {
        Text(
            text = stringResource(buttonType.textRes),
            textAlign = TextAlign.Center,
            style = TextStyles16.body.copy(
                color = colorResource(buttonType.textColorRes),
                fontSize = 15.sp
            )
        )
    }
}
