// Compose member of the R8-merged helper cc.d_2 (only this member; the class's other members belong
// to the libraries' stand-in): d(resId, weight, style, mask) = the compiled default form of Font(...).
package cc

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object d_2 {
    fun d(resId: Int, weight: FontWeight, style: Int, mask: Int): Font =
        Font(resId, if (mask and 2 == 0) weight else FontWeight.Normal, if (mask and 4 == 0) FontStyle(style) else FontStyle.Normal)
}
