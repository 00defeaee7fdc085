// Compose's GraphicsLayerScope shape setter under the used R8 name j0 (the one member that takes a Shape).
package app.events2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

fun GraphicsLayerScope.j0(shape: Shape) {
    this.shape = shape
}
