/*
 * Builds a DisposableEffect body that starts a CountdownTimer toward endTime and returns a
 * TimerDisposable, so disposal cancels the timer.
 */
package app.ui.status

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import privetra.PriveTraDiscountTimer
import java.util.Date

/**
 * Remaining time is endDate minus now, clamped at 0: an endDate 5000 ms in the past gives 0, not
 * -5000.
 */
fun TimerDisposableEffect(
    endTime: PriveTraDiscountTimer,
    onTick: (Long) -> Unit,
): DisposableEffectScope.() -> DisposableEffectResult =
    {
        val millisInFuture = (endTime.endDate - Date().time).coerceAtLeast(0L)
        val counter = CountdownTimer(millisInFuture, onTick).start()

        TimerDisposable(counter)
    }
