package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

/**
 * Maps a slider value from [range] onto the track's offsets between [minRef] and [maxRef], read at
 * the call. A value outside the range lands on the nearer end; an empty range gives [minRef].
 */
internal fun scaleToOffset(
    range: ClosedFloatingPointRange<Float>,
    minRef: Ref.FloatRef,
    maxRef: Ref.FloatRef,
    value: Float,
): Float {
    val span = range.endInclusive - range.start
    val fraction = (if (span == 0f) 0f else (value - range.start) / span).coerceIn(0f, 1f)
    return lerp(minRef.element, maxRef.element, fraction)
}
