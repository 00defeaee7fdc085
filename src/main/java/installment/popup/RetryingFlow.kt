/*
 * Forwards only RETRYING values from the retry state flow. The IDLE reset that each load makes
 * therefore never reaches transformLatest, which would otherwise cancel that load. The source is a
 * state flow, so setting a value equal to the current one emits nothing.
 */
package installment.popup

import installment.popup.RetryController.RetryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class RetryingFlow(private val source: MutableStateFlow<RetryState>) : Flow<RetryState> {

    override suspend fun collect(collector: FlowCollector<RetryState>) {
        source.collect(RetryFilterCollector(collector))
    }

    // Passes only RETRYING states downstream
    class RetryFilterCollector(
        private val flow: FlowCollector<RetryState>
    ) : FlowCollector<RetryState> {

        override suspend fun emit(value: RetryState) {
            if (value == RetryState.RETRYING) {
                flow.emit(value)
            }
        }
    }
}
