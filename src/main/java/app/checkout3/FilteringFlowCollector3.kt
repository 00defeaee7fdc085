/*
 * Forwards each emitted value to upstream only when it is true, casting it to Boolean, and drops
 * every false value.
 */
package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

public class FilteringFlowCollector3<T>(
    public val upstream: FlowCollector<T>
) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
        if (value as Boolean) {
            upstream.emit(value)
        }
    }
}
