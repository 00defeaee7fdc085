/*
 * Holds the shared retry trigger. It starts as RETRYING, so the first state collection begins a
 * load.
 */
package installment.popup

import kotlinx.coroutines.flow.MutableStateFlow

internal class RetryController {

    enum class RetryState {
        RETRYING,
        IDLE
    }

    private val _retryState = MutableStateFlow(RetryState.RETRYING)
    val retryState = _retryState
}
