package app.popup2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Coroutine that counts the timer down by one second while the scope is active.
 */
class TimerCountdownCoroutine(
    private val scope: CoroutineScope,
    private val timeLeftState: MutableState<Long>
) {
    /**
     * The value only drops while it is above 1000 and it is lowered before the delay, so the first
     * tick is immediate. Example: 3500 becomes 2500, 1500, then 500 and stops; 1000 or less stays
     * unchanged.
     */
    suspend fun run() {
        while (timeLeftState.value > 1000 && scope.isActive) {
            timeLeftState.value -= 1000
            delay(1000)
        }
    }
}
