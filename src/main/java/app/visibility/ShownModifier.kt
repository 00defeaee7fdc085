/*
 * Reports an element's position each time it becomes visible past a threshold while the lifecycle
 * is resumed. VisibilityCheck writes the shown state on every layout pass. Reading that state here
 * recomposes when it changes, the new key reruns the DisposableEffect, and ShownEffect then calls
 * onShown.
 */
package app.visibility

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle

fun Modifier.trackShown(threshold: Int, position: Int, onShown: (Int) -> Unit): Modifier =
    composed {
        val view = LocalView.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val isResumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        val isShownState = remember { mutableStateOf<Boolean?>(null) }
        val isShown = isShownState.value

        val fallback = remember(isResumed, isShownState, onShown, position) {
            ShownEffect(isResumed, onShown, position, isShownState)
        }

        // position is not a key, so a new position alone triggers no report. Repeated writes of
        // true leave the key unchanged and fire nothing; a change to false and back to true fires
        // again.
        DisposableEffect(isResumed, isShown, onShown) {
            fallback.invoke(this)
        }

        onGloballyPositioned(VisibilityCheck(threshold, view, isShownState))
    }
