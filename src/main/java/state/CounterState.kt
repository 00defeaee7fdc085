package state

/**
 * A counter's value.
 */
data class CounterState(val count: Int)
