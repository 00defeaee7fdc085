/*
 * Loads an order's checks once, when the view model is built. The outcome is exposed as a state
 * flow that moves from Loading to Loaded, or to Failed with a server error state if the load
 * throws.
 */
package bi0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation3.Router
import app.order.checks.OrderChecksGatewayHolder
import app.ordercheck.OrderCheck
import app.ui.components2.ErrorViewState
import app.util2.CoreUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OrderChecksViewModel(
    private val repository: OrderChecksGatewayHolder,
    internal val router: Router,
    private val orderId: Int,
    internal val scopeId: String
) : ViewModel() {

    /**
     * Starts as Loading and stays so until the load
     * completes.
     */
    val checksState: MutableStateFlow<ChecksState> = CoreUtils.wrapAsStateFlow(ChecksState.Loading)

    /**
     * Passed to the loading coroutine, so an exception from loadChecks becomes a Failed state
     * instead of crashing the scope.
     */
    private val exceptionHandler = ExceptionHandler()

    init {
        viewModelScope.launch(exceptionHandler) {
            val checks = repository.gateway.loadChecks(orderId)
            checksState.value = ChecksState.Loaded(checks)
        }
    }

    /**
     * handleException does not suspend, so it launches a new coroutine in viewModelScope to write
     * the state. The exception is not inspected, so failures all map to the same ServerErrorState.
     */
    inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch {
                checksState.value = ChecksState.Failed(ErrorViewState.ServerErrorState())
            }
        }
    }

    sealed class ChecksState {
        object Loading : ChecksState()

        data class Failed(val error: ErrorViewState) : ChecksState() {
            /**
             * toString labels this state Error rather than by its class name.
             */
            override fun toString(): String = "Error(error=$error)"
        }

        data class Loaded(val checks: List<OrderCheck>) : ChecksState() {
            /**
             * toString labels this state Data rather than by its class name.
             */
            override fun toString(): String = "Data(checks=$checks)"
        }
    }
}
