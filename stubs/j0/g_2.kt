// Thin name for Compose foundation RoundedCornerShapeKt under the obfuscated name j0.g_2: a = CircleShape.
package j0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object g_2 {
    val a: Shape get() = CircleShape
}
