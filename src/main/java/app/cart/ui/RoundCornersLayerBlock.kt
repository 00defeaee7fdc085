/*
 * A graphics layer block that sets a shape with 10-percent rounded corners and turns clipping on.
 * SeenItem uses it to round each card.
 */
package app.cart.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

object RoundCornersLayerBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shape = RoundedCornerShape(10)
        graphicsLayer.clip = true
    }
}
