// Thin class under the used R8 name: a merged static helper whose members hand on to Compose (fonts, drawing) and
// kotlin-reflect. C and D are a plain stand-in for a loading placeholder (the placeholder library is not served):
// while visible they draw a solid rounded shape in place of the content.
package cc

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object d_2 {
    private val placeholderColor = Color(0xFFE0E0E0)

    /** Compose Font(resId, weight, style); bit 4 of mask leaves the style Normal */
    @JvmStatic
    fun d(resId: Int, weight: FontWeight, style: Int, mask: Int): Font =
        Font(resId, if (mask and 2 == 0) weight else FontWeight.Normal, if (mask and 4 == 0) FontStyle(style) else FontStyle.Normal)

    /** Placeholder with the given corner radius in dp */
    @JvmStatic
    fun C(radius: Float, modifier: Modifier, visible: Boolean): Modifier =
        modifier.drawWithContent {
            if (visible) {
                val r = radius.dp.toPx()
                drawRoundRect(placeholderColor, cornerRadius = CornerRadius(r, r))
            } else {
                drawContent()
            }
        }

    @JvmStatic
    fun C(radius: Int, modifier: Modifier, visible: Boolean): Modifier = C(radius.toFloat(), modifier, visible)

    /** Placeholder with square corners */
    @JvmStatic
    fun D(modifier: Modifier, visible: Boolean): Modifier = C(0f, modifier, visible)

    /** kotlin-reflect asTypeProjection */
    @JvmStatic
    fun e(type: KotlinType): TypeProjection = TypeUtilsKt.asTypeProjection(type)
}
