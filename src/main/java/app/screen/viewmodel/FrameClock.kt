/*
 * A frame clock that never waits: each frame request runs immediately with the current nanoTime.
 */
package app.screen.viewmodel

import androidx.compose.runtime.MonotonicFrameClock

object FrameClock : MonotonicFrameClock {

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return onFrame(System.nanoTime())
    }
}
