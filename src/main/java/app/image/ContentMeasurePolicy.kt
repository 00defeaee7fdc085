/*
 * Supplies ImageContent's measure policy. Measurement depends only on the packed constraints and
 * never measures the incoming measurables.
 */
package app.image

import androidx.compose.ui.layout.Placeable
import gq.m_2
import hq.z_2
import kotlin.jvm.internal.Lambda
import w1.d0_2
import w1.e0_2
import w1.f0_2
import w1.h0_2

// Takes its size from the incoming constraints and places no children
object ContentMeasurePolicy : e0_2 {

    override fun c(scope: h0_2, measurables: List<d0_2>, constraints: Long): f0_2 {
        // Both sizes come from constraints through s2.a_2.j and s2.a_2.i, and the empty list z_2.a
        // is passed along with them.
        val width = s2.a_2.j(constraints)
        val height = s2.a_2.i(constraints)
        val placement = EmptyPlacement
        return scope.J(width, height, z_2.a, placement)
    }

    object EmptyPlacement : Lambda<Any?>(1), Function1<Placeable.PlacementScope, m_2> {
        override fun invoke(placementScope: Placeable.PlacementScope): m_2 = m_2.a
    }
}
