/*
 * Small heading title: the title set's normal style, read on each access.
 */
package typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

object HeadingStyles {
    object Small {
        val title: TextStyle get() = HeadlineTextStyles.TitleStyleSet.normal
    }
}
