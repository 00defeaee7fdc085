/*
 * Gives the paragraph role the shared regular body style, read anew on each access.
 */
package app.typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

object AppTypography {
    object Paragraph {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
    }
}
