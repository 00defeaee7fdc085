package app.dimens

import kotlin.math.roundToInt

/** Pixel sizes worked out in floating point, rounded to whole pixels. */
object DimensionUtil {
    fun toPixelInt(px: Float): Int = px.roundToInt()

    /** A percentage rounded to a whole number. */
    fun roundPercent(percent: Double): Int = percent.roundToInt()
}
