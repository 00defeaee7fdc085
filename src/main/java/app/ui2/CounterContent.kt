/*
 * Gives a2_2.a the shared Next lambda and a CounterIncrement action, so each time the action runs,
 * the counter steps through the indices of items.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import n0.a2_2

@Composable
internal fun CounterContent(counter: MutableIntState, items: Array<Any>) {
    a2_2.a(
        ComposableSingletons.nextButtonLambda,
        CounterIncrement(counter, items),
        null,
        null,
        null,
        null,
        0L,
        0L,
        null
    )
}
