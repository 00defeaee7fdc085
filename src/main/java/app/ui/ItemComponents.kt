/*
 * Provides two reusable Compose pieces. ItemRow stacks a 160dp icon above a centered bold caption.
 * TextButton draws a flat, rounded Material button whose text and background colors come from
 * color resource ids. Both take the caller's Modifier and add their own spacing on top of it.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import textstyles.ButtonTextStyles

@Composable
fun ItemRow(textRes: Int, iconRes: Int, modifier: Modifier) {
    // Centers the icon and the caption horizontally within whatever width the caller's modifier
    // gives the column.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The caption resource is also the image's content description, so accessibility services
        // announce the same text that is shown below the icon.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = textRes),
            modifier = Modifier.size(160.dp)
        )

        // minLines = 3 reserves three lines even for short captions, so captions of up to three
        // lines give rows of equal height.
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier.padding(24.dp),
            textAlign = TextAlign.Center,
            minLines = 3,
            style = ButtonTextStyles.ButtonLargeStyleSet.bold
        )
    }
}

@Composable
fun TextButton(
    text: String,
    textColorRes: Int,
    backgroundColorRes: Int,
    modifier: Modifier,
    onButtonClicked: () -> Unit
) {

    // Padding is chained after the caller's modifier, so it adds 16dp of outer spacing around the
    // button. Both elevations are zero, so the button casts no shadow at rest or when pressed.
    androidx.compose.material.Button(
        onClick = {
            onButtonClicked()
        },
        modifier = modifier
            .padding(16.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(
                backgroundColorRes
            )
        ),
        contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp)
    ) {
        // The label's color is resolved from textColorRes, separately from the background color.
        Text(
            text = text,
            color = colorResource(
                textColorRes
            ),
            style = ButtonTextStyles.ButtonLargeStyleSet.bold,
        )
    }
}
