/*
 * Subtitle style: the subtitle set's regular style, the same as theme.AppTypography.subtitle.
 */
package typography

import androidx.compose.ui.text.TextStyle
import textstyles.SubtitleTextStyles

object SubtitleStyles {
    val subtitle: TextStyle get() = SubtitleTextStyles.SubtitleStyleSet.regular
}
