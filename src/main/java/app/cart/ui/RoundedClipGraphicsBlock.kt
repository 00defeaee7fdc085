/*
 * Gives a graphics layer a 12 dp rounded shape and turns clipping on, so drawn content is cut to
 * those corners.
 */
package app.cart.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

private object RoundedClipGraphicsBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shape = RoundedCornerShape(12.dp)
        graphicsLayer.clip = true
    }
}
