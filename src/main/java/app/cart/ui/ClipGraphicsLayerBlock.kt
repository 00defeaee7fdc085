/*
 * Sets a graphics layer's shape to a rounded rectangle with 4-percent corners and turns clipping
 * on, so content is cut to that shape.
 */
package app.cart.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

object ClipGraphicsLayerBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shape = RoundedCornerShape(4)
        graphicsLayer.clip = true
    }
}
