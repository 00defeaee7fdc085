package app.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * [CornerSize] that always returns the given size percentage of the smallest side height.
 *
 * @param percent the percent value to use, must be in the range [0, 100].
 */
class PercentCornerSize(val percent: Float) : CornerSize {
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * Ignores density. For example, 50% on a 100x40 shape gives 0.5 * 40 = 20px.
     */
    override fun toPx(shapeSize: Size, density: Density) =
        percent / 100f * (shapeSize.minDimension)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        // compareTo keeps equals consistent with Float.hashCode, so 0f and -0f are unequal.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()
    override fun toString(): String = "CornerSize(size = $percent%)"
}
