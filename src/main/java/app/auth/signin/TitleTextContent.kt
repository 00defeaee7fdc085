/*
 * Shows a string resource in the title style, overriding font size to 18sp and line height to
 * 22sp.
 */
package app.auth.signin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.typography.titleStyle

@Composable
fun TitleTextContent(textRes: Int) {
    Text(
        text = stringResource(textRes),
        style = titleStyle.copy(fontSize = 18.sp, lineHeight = 22.sp)
    )
}
