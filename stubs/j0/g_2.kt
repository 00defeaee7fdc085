// Thin name for Compose foundation RoundedCornerShapeKt under the obfuscated name j0.g_2: a = CircleShape, a(Int) =
// RoundedCornerShape(percent) (its one overload that takes an Int; a Dp is passed as a Float).
package j0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object g_2 {
    val a: Shape get() = CircleShape

    fun a(percent: Int): Shape = RoundedCornerShape(percent)
}
