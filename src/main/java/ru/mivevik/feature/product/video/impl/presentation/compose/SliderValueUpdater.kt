/*
 * Pushes a transformed slider value into shared state only when it differs from the current value
 * by more than one thousandth of the range.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.MutableState
import kotlin.math.abs

class SliderValueUpdater(
    private val range: ClosedFloatingPointRange<Float>,
    private val transform: (Float) -> Float,
    private val value: Float,
    private val state: MutableState<Float>,
    private val allowedRange: ClosedFloatingPointRange<Float>,
) : () -> Unit {
    override fun invoke() {
        val minPxStep = (range.endInclusive - range.start) / 1000

        val newVal = transform.invoke(value)

        // The range check reads the current state, not newVal. For example, range 0..100 gives a
        // step of 0.1, so with state 50 a newVal of 50.05 leaves the state unchanged.
        if (newVal.isSignificantDelta(minPxStep) && state.value in allowedRange) state.value = newVal
    }

    private fun Float.isSignificantDelta(minPxStep: Float) =
        abs(this - state.value) > (minPxStep)
}
