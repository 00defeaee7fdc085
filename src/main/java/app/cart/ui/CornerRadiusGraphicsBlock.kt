/*
 * Gives a graphics layer a 12 dp rounded shape but does not turn clipping on, unlike
 * RoundedClipGraphicsBlock.
 */
package app.cart.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

private object CornerRadiusGraphicsBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shape = RoundedCornerShape(12.dp)
    }
}
