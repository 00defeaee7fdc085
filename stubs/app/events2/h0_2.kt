// Compose's GraphicsLayerScope under the used R8 name; j0 = its shape setter (the one member that takes a Shape).
package app.events2

import androidx.compose.ui.graphics.Shape

typealias h0_2 = androidx.compose.ui.graphics.GraphicsLayerScope

fun h0_2.j0(shape: Shape) {
    this.shape = shape
}
