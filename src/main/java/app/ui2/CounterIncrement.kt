/*
 * Moves the counter forward by one and wraps back to zero after the last index of items.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState

internal class CounterIncrement(private val counter: MutableIntState, private val items: Array<Any>) : () -> Unit {
    override fun invoke() {
        // With three items the counter cycles 0, 1, 2, 0; an empty array throws on modulo by zero.
        this.counter.intValue = (counter.intValue + 1) % items.size
    }
}
