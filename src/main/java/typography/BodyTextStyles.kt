/*
 * Bold body style, read anew from the body set on each access.
 */
package typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

object BodyTextStyles {
    object TextStyleSet {
        val bold: TextStyle get() = HeadlineTextStyles.BodyStyleSet.bold
    }
}
