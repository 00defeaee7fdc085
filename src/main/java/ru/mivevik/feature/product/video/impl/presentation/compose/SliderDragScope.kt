/*
 * Drag scope that forwards each drag delta in pixels straight to the owning state's onDelta, with
 * no clamping or scaling.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.foundation.gestures.DragScope

class SliderDragScope(
    private val state: SliderDraggableState,
) : DragScope {
    override fun dragBy(pixels: Float) {
        val deltaToConsume = pixels

        state.onDelta.invoke(deltaToConsume)
    }
}
