/*
 * If the state reads true on entry, it waits 500 ms and then calls onHide. The value is not
 * checked again after the delay.
 */
package app.catalog.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun ProductPhotoAutoHideEffect(
    visibilityState: State<Boolean>,
    onHide: () -> Unit,
) {
    if (visibilityState.value) {
        // Cancelling the calling coroutine during this delay means onHide is never called.
        delay(timeMillis = 500L)
        onHide()
    }
}
