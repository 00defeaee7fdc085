package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect

/**
 * After each composition, sets [state] to [transform] of [value] when that moves it by more than a
 * thousandth of [range] and [state] lies in [allowedRange] ([SliderValueUpdater]).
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
