package app.cart.ui

import app.events2.h0_2
import app.events2.j0

/**
 * Stateless object, so one instance serves every layer; 12 goes straight to j0.g_2.a.
 */
object RoundedClipLambda : Function1<h0_2, Unit> {

    override fun invoke(graphicsLayer: h0_2) {
        graphicsLayer.j0(j0.g_2.a(12))
    }
}
