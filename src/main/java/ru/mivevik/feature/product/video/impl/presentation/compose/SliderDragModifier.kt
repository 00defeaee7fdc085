/*
 * Adds drag handling to a slider only when it is enabled. It installs a pointer input handler
 * built from the slider's state holders, its drag state and a composition-bound coroutine scope.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

class SliderDragModifier(
    private val maxPx: Float,
    private val draggableState: DraggableState,
    private val interactionSource: MutableInteractionSource,
    private val valueState: MutableState<Float>,
    private val valueHolder: State<Float>,
    private val onValueChangeState: State<(Float) -> Unit>,
    private val enabled: Boolean,
    private val reverseDirection: Boolean,
) {
    @Composable
    fun apply(modifier: Modifier): Modifier {
        // A disabled slider gets the incoming modifier back untouched, so no pointer input is
        // attached.
        if (!enabled) return modifier

        // This scope is cancelled when this call leaves composition, which ends any coroutine
        // launched in it.
        val scope = rememberCoroutineScope()
        // These four keys restart the pointer input block whenever one of them changes, for
        // example a new maxPx after the track width changes.
        return modifier.pointerInput(
            draggableState,
            interactionSource,
            maxPx,
            reverseDirection,
            block = SliderDragHandler(
                reverseDirection = reverseDirection,
                maxPx = maxPx,
                valueState = valueState,
                valueHolder = valueHolder,
                scope = scope,
                draggableState = draggableState,
                onValueChangeState = onValueChangeState,
            ),
        )
    }
}
