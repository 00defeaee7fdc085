/*
 * Keeps the count in Compose mutable state, so composables reading count() recompose when that
 * state changes.
 */
package state

import androidx.compose.runtime.mutableStateOf

class Counter(
    initialCount: Int,
    private val isPositiveNumber: (CounterState) -> Boolean,
) : Countable {

    private val state = mutableStateOf(CounterState(count = initialCount))

    override fun count() = state.value.count
}
