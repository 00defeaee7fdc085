/*
 * Graphics-layer block that passes j0.g_2.a(12) to the layer's j0 member.
 */
package app.cart.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.events2.j0

object RoundedClipLambda : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.j0(j0.g_2.a(12))
    }
}
