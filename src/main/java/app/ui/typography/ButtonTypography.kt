package app.ui.typography

import app.ui.textstyle.TextStyle
import app.ui.textstyle.TextStyles14

/**
 * Button labels' styles; Primary is the plain one.
 */
enum class ButtonTypography(val style: TextStyle) {
    Primary(TextStyles14.bodyBold)
}
