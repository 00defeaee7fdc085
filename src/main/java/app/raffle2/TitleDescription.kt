/*
 * Renders a full-width card with 16dp rounded corners and 16dp padding on a light gray background,
 * holding a title over a description. Both strings go through EmojiText, so icon markers in them
 * become inline icons. The two type aliases only label which string is drawn first, in primary
 * color at 16sp, and which second, in secondary color at 14sp and 8dp lower.
 */
package app.raffle2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import textstyles.ButtonTextStyles
import uz.uzum.app.R

private typealias BoldTextFirst = String
private typealias NormalTextSecond = String

internal object TitleDescription {

    /**
     * Title first, description second, both shown as [EmojiText]
     */
    @Composable
    fun Content(title: BoldTextFirst,
                text: NormalTextSecond,
                modifier: Modifier) = Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gray_98), RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The Column aligns each text block to the start, while TextAlign.Center centers lines
        // inside the block. No spanStyle is given, so the parts are appended without an extra
        // span.
        EmojiText.Content(text = title, modifier = Modifier.padding(0.dp),
            textStyle = ButtonTextStyles.ButtonStyleSet.regular.copy(
                color = colorResource(R.color.text_primary), fontSize = 16.sp, textAlign = TextAlign.Center))

        EmojiText.Content(text = text, modifier = Modifier.padding(top = 8.dp),
            textStyle = ButtonTextStyles.ButtonStyleSet.regular.copy(
                color = colorResource(R.color.text_secondary), fontSize = 14.sp, textAlign = TextAlign.Center))
    }
}
