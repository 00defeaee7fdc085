/*
 * Draws one contact option as a centered logo above a small caption, and tapping anywhere in the
 * column runs the contact's onClick.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.AppTypography
import uz.uzum.app.R

@Composable
fun ContactItemRow(item: Contact) {
    // The interaction source is remembered so the same instance survives recomposition; the null
    // indication means taps show no ripple or pressed highlight.
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = item.onClick
        )
    ) {
        // The resolved title string serves as both the image's accessibility description and the
        // visible caption.
        val contentDescription = stringResource(id = item.titleId)
        Image(
            painter = painterResource(id = item.logoId),
            contentDescription = contentDescription,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The caption uses the subtitle style with its color overridden and its font shrunk to 10
        // sp, 8 dp below the logo.
        Text(
            modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally),
            text = contentDescription,
            style = AppTypography.subtitle.copy(
                color = colorResource(id = R.color.colorTextBlack),
                fontSize = 10.sp
            )
        )
    }
}
