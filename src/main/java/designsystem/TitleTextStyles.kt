/*
 * Gives the regular headline title style under the name TitleStyleSet.title.
 */
package designsystem

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

object TitleTextStyles {
    object TitleStyleSet {
        val title: TextStyle get() = HeadlineTextStyles.TitleStyleSet.regular
    }
}
