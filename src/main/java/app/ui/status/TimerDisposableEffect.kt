package app.ui.status

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import privetra.PriveTraDiscountTimer
import java.util.Date
import kotlin.math.abs

fun TimerDisposableEffect(
    endTime: PriveTraDiscountTimer,
    onTick: (Long) -> Unit,
): DisposableEffectScope.() -> DisposableEffectResult =
    {
        val millisInFuture = abs(endTime.endDate - Date().time)
        val counter = CountdownTimer(millisInFuture, onTick).start()

        TimerDisposable(counter)
    }
