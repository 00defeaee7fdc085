/*
 * A CornerSize with a fixed dp radius that ignores the shape's size; only size decides equality
 * and the hash.
 */
package app.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * [CornerSize] that always returns the given size [dp value][size].
 */
class DpCornerSize(val size: Dp) : CornerSize {
    /**
     * For example, 8.dp at density 2 gives 16 px for any shape.
     */
    override fun toPx(shapeSize: Size, density: Density) = with(density) { size.toPx() }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int = size.hashCode()
    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
