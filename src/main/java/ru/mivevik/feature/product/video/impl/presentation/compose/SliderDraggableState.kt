/*
 * Draggable state that routes all deltas to one onDelta callback, whether they arrive through a
 * drag session or a raw dispatch.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.coroutineScope

class SliderDraggableState(
    val onDelta: (Float) -> Unit,
) : DraggableState {
    private val isDragging: MutableState<Boolean> = mutableStateOf(false)
    private val dragScope: DragScope = SliderDragScope(
        state = this,
    )
    private val scrollMutex: MutatorMutex = MutatorMutex()

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            isDragging.value = true
            // The mutex runs block against the shared drag scope. A new drag of equal or higher
            // priority cancels the one in progress.
            scrollMutex.mutateWith(dragScope, dragPriority, block)

            isDragging.value = false
        }
    }

    /**
     * Bypasses the mutex, so a raw delta reaches onDelta even while a drag is running.
     */
    override fun dispatchRawDelta(delta: Float) {
        onDelta(delta)
    }
}
