package app.ui.typography

import app.ui.textstyle.TextStyle
import app.ui.textstyle.TextStyles14

/**
 * Body texts' styles; Primary is the plain one.
 */
enum class BodyTypography(val style: TextStyle) {
    Primary(TextStyles14.body)
}
