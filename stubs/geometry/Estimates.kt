// Thin name: Compose geometry's Offset in its packed Long form (x in the high half, y in the low half), under the
// name velocity.VelocityTracker reads a sample's axes through: DEFAULT = Offset.Zero, getX/getY = Compose ui-util's
// unpackFloat1/unpackFloat2.
package geometry

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

object Estimates {
    const val DEFAULT: Long = 0L

    fun getX(value: Long): Float = unpackFloat1(value)

    fun getY(value: Long): Float = unpackFloat2(value)
}
