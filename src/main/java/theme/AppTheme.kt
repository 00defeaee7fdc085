package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import textstyles.SubtitleTextStyles
import typography.AppFonts

/**
 * The app's Compose theme: Material with the app's Inter fonts, so that text the screens draw
 * without their own style uses them too.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        typography = Typography(defaultFontFamily = AppFonts.interRegular),
        content = content,
    )
}

object AppTheme {
    object Typography {
        val subtitle: TextStyle get() = SubtitleTextStyles.SubtitleStyleSet.regular
    }
}
