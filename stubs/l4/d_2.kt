// Thin class under the used R8 name: kotlin.math roundToInt.
package l4

import kotlin.math.roundToInt

object d_2 {
    @JvmStatic
    fun e(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun e(value: Double): Int = value.roundToInt()
}
