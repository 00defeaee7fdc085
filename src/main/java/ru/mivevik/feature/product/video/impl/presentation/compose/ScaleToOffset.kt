/*
 * Function object that forwards one value to scaleToOffset together with a fixed range and two
 * FloatRef holders. The holders themselves are passed, not their current values.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import kotlin.jvm.internal.Ref

class ScaleToOffset(
    private val range: ClosedFloatingPointRange<Float>,
    private val minRef: Ref.FloatRef,
    private val maxRef: Ref.FloatRef,
) : (Float) -> Float {
    override fun invoke(p1: Float): Float {
        return scaleToOffset(
            range,
            minRef,
            maxRef,
            p1,
        )
    }
}
