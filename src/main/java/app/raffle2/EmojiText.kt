package app.raffle2

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

@Suppress("ObjectPropertyName")
internal object EmojiText {

    /**
     * Allows putting icons in normal text: every icon marker in [text] is replaced by an inline icon
     * @param modifier - layout modifier
     * @see Text
     */
    @Composable
    fun Content(text: String,
                textStyle: TextStyle,
                spanStyle: SpanStyle? = null,
                modifier: Modifier) {
        // This marker is also the inline content key, so the split below and the inlineContent map
        // always agree.
        val iconSubstitution = "&#128184"
        val inlineContentId = iconSubstitution

        val inlineContent = mapOf(
            inlineContentId to InlineTextContent(
                Placeholder(
                    width = 16.sp, height = 16.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                ),
                IconContent.content
            ),
        )

        // For example, "Win &#128184 now" splits into " Win " and " now ". N markers always give
        // N+1 parts. Text with no marker gives one part and no icon.
        val parts = " $text ".split(iconSubstitution)
        val textWithIcon = buildAnnotatedString {
            parts.forEachIndexed { i, part ->
                if (spanStyle == null) {
                    // Trimming means each icon ends up with exactly one space on each side,
                    // whatever spacing surrounded the marker.
                    append(part.trim())
                } else {
                    withStyle(spanStyle) {
                        append(part.trim())
                    }
                }

                // An icon goes between parts only, never after the last one.
                if (i != parts.size - 1) {
                    append(" ")
                    // The replacement character is the alternate text used where the icon cannot
                    // be drawn.
                    appendInlineContent(inlineContentId, alternateText = "\uFFFD")
                    append(" ")
                }
            }
        }

        Text(text = textWithIcon, modifier = modifier, style = textStyle, inlineContent = inlineContent)
    }
}
