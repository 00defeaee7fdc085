/*
 * Draws the post-paid-disabled warning as a column: a title from string resources, the caller's
 * message, and a full-width rounded button whose tap runs onConfirm. Each text keeps its shared
 * typography style but takes its color from resources through copy, so only the color is
 * overridden.
 */
package app.postpaid.warning

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.BodyTypography
import app.ui.typography.ButtonTypography
import app.ui.typography.TitleTypography
import uz.uzum.app.R

@Composable
internal fun PostPaidDisabledWarning(
    message: String,
    onConfirm: () -> Unit
) {
    // Padding comes before background, so the white fill covers only the area inside the 16.dp
    // sides, the 32.dp top and the 16.dp bottom, and the padding band stays unfilled.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
            .background(colorResource(R.color.white))
    ) {
        Text(
            text = stringResource(R.string.post_paid_disabled_warning_title),
            style = TitleTypography.Primary.style.copy(color = colorResource(R.color.gray_dk40))
        )
        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            style = BodyTypography.Primary.style.copy(color = colorResource(R.color.gray_dk40))
        )
        // Confirmation button that closes the sheet
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onConfirm)
                .background(colorResource(R.color.gray_98))
        ) {
            // The box clips before clickable and background, so the gray fill is drawn with 12.dp
            // rounded corners, and this label sits centered in the 48.dp height.
            Text(
                text = stringResource(R.string.post_paid_disabled_warning_button),
                modifier = Modifier.align(Alignment.Center),
                style = ButtonTypography.Primary.style.copy(color = colorResource(R.color.ui_light_text_primary))
            )
        }
    }
}
