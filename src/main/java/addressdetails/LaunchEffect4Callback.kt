/*
 * Behaves the same as LaunchEffect2Callback: each invoke launches state.b() in scope without
 * waiting.
 */
package addressdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.r3_2

class LaunchEffect4Callback(val state: r3_2, val scope: CoroutineScope) : () -> Unit {

    override fun invoke() {
        scope.launch { state.b() }
    }
}
