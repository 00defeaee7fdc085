package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect

/**
 * After each composition, moves the thumb's offset [state] to [value] as [transform] places it
 * ([SliderValueUpdater], which takes the same arguments).
 */
@Composable
internal fun SliderTrack(
    transform: (Float) -> Float,
    range: ClosedFloatingPointRange<Float>,
    allowedRange: ClosedFloatingPointRange<Float>,
    state: MutableState<Float>,
    value: Float,
) {
    SideEffect(SliderValueUpdater(range, transform, value, state, allowedRange))
}
