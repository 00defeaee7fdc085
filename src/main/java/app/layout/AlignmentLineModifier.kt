/*
 * Measures one child and pads it along one axis so that an alignment line read from the child ends
 * up at given offsets. The four intrinsic methods hand off to ak.a_2. n picks the axis from the
 * line's type, turns the offsets into points, derives the padding before and after the line, and
 * returns a layout that grows the child's size on that axis. n reads the three mutable fields
 * once, at its start.
 */
package app.layout

import app.core2.a0_2

class AlignmentLineModifier(
    @JvmField var alignmentLine: w1.a_2,
    @JvmField var beforeOffset: Float,
    @JvmField var afterOffset: Float
) : androidx.compose.ui.e_2.c_2(), a0_2 {

    override fun f(scope: w1.m_2, measurable: w1.l_2, size: Int): Int =
        ak.a_2.e(this, scope, measurable, size)

    override fun i(scope: w1.m_2, measurable: w1.l_2, size: Int): Int =
        ak.a_2.c(this, scope, measurable, size)

    override fun k(scope: w1.m_2, measurable: w1.l_2, size: Int): Int =
        ak.a_2.b(this, scope, measurable, size)

    override fun m(scope: w1.m_2, measurable: w1.l_2, size: Int): Int =
        ak.a_2.d(this, scope, measurable, size)

    override fun n(measureScope: w1.h0_2, measurable: w1.d0_2, constraints: Long): w1.f0_2 {
        val alignmentLine = this.alignmentLine
        val beforeOffset = this.beforeOffset
        val afterOffset = this.afterOffset
        val isHorizontal = alignmentLine is w1.j_2
        // The constraints passed down differ by axis, so the child is measured differently for a
        // w1.j_2 line than for any other line.
        val placeable = measurable.o(
            if (isHorizontal) s2.a_2.a(constraints, 0, 0, 0, 0, 11)
            else s2.a_2.a(constraints, 0, 0, 0, 0, 14)
        )
        // Int.MIN_VALUE means the child reports no value for the line, and it is then treated as
        // 0.
        val alignerValue = placeable.h(alignmentLine)
            .let { if (it == Int.MIN_VALUE) 0 else it }

        val size = if (isHorizontal) placeable.b else placeable.a
        val needed = if (isHorizontal) s2.a_2.g(constraints) else s2.a_2.h(constraints)

        var beforePoint = 0
        // An offset that s2.e_2.a reports as equal to NaN leaves its point at 0.
        if (!s2.e_2.a(beforeOffset, Float.NaN)) {
            beforePoint = measureScope.B0(beforeOffset)
        }
        var afterPoint = 0
        if (!s2.e_2.a(afterOffset, Float.NaN)) {
            afterPoint = measureScope.B0(afterOffset)
        }

        // For example, beforePoint 20 with alignerValue 12 gives 8, passed with the bounds 0 and
        // needed - size (100 - 50 = 50).
        val paddingBefore = at.d_2.w(beforePoint - alignerValue, 0, needed - size)
        // The upper bound subtracts paddingBefore, so the two paddings share the same room left on
        // the axis.
        val paddingAfter = at.d_2.w(afterPoint - size + alignerValue, 0, needed - size - paddingBefore)

        val finalWidth: Int
        val finalHeight: Int
        if (isHorizontal) {
            finalWidth = placeable.a
            // Only the alignment axis grows: placeable plus both paddings, and never below
            // s2.a_2.i(constraints). For example, 50 + 8 + 4 against 40 gives 62.
            finalHeight = Math.max(placeable.b + paddingBefore + paddingAfter, s2.a_2.i(constraints))
        } else {
            finalWidth = Math.max(placeable.a + paddingBefore + paddingAfter, s2.a_2.j(constraints))
            finalHeight = placeable.b
        }

        val placeBlock = c0.a_2(alignmentLine, beforeOffset, paddingBefore, finalWidth, paddingAfter, placeable, finalHeight)
        return measureScope.J(finalWidth, finalHeight, hq.z_2.a, placeBlock)

    }

}
