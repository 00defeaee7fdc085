package app.dimens

import kotlin.math.roundToInt

/** Pixel sizes worked out in floating point, rounded to whole pixels. */
object DimensionUtil {
    fun toPixelInt(px: Float): Int = px.roundToInt()
}
