/*
 * Cold flow that emits Unit immediately and then once every second until its collector is
 * cancelled.
 */
package mainpage.recycler

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

internal fun tickerFlow() = flow {
    val period = 1.seconds
    emit(Unit)
    while (true) {
        delay(period.inWholeMilliseconds.takeIf { period.isPositive() }?.coerceAtLeast(1L) ?: 0)
        emit(Unit)
    }
}
