/*
 * Draws a section title as start-aligned text in the TextStyles14 title style, with the font size
 * overridden to 13 sp; size and placement come from the caller's modifier.
 */
package ui.faq

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.textstyle.TextStyles14

@Composable
internal fun TitleText(title: String, modifier: Modifier) {
    Text(
        text = title, modifier = modifier, textAlign = TextAlign.Start, style = TextStyles14.title.copy(fontSize = 13.sp)
    )
}
