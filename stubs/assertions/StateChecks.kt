// Media3's Assertions under the name the decompiled code uses; checkState hands on to Assertions.checkState.
package assertions

import androidx.media3.common.util.Assertions

object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}
