package app.ui.typography

import app.ui.textstyle.TextStyle
import app.ui.textstyle.TextStyles18

/**
 * Titles' styles; Primary is the plain one.
 */
enum class TitleTypography(val style: TextStyle) {
    Primary(TextStyles18.title)
}
