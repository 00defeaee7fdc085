package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Bundles SliderTrack's arguments so its value correction runs by invoking this object. The same
 * MutableState instance is handed to SliderTrack.
 */
class SliderTrackLambda(
    private val transform: (Float) -> Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val allowedRange: ClosedFloatingPointRange<Float>,
    private val state: MutableState<Float>,
    private val value: Float,
) {
    @Composable
    operator fun invoke() {
        SliderTrack(
            transform = transform,
            range = range,
            allowedRange = allowedRange,
            state = state,
            value = value,
        )
    }
}
