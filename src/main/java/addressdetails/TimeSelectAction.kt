/*
 * Turns a time pick into a no-argument action that marks the shared state as TIME, then launches
 * TimeSelectJob in the given scope.
 */
package addressdetails

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.r3_2

class TimeSelectAction(
    private val scope: CoroutineScope,
    private val timeState: MutableState<DateTimeKind?>,
    private val viewModel: r3_2
) : () -> Unit {
    override fun invoke() {
        // The state is set before launching, so it reads TIME even before the job runs.
        timeState.value = DateTimeKind.TIME
        scope.launch { TimeSelectJob(viewModel).invoke() }
    }
}
