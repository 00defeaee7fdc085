/*
 * Holds the payment result screen's state as replaying flows that a view collects. loadData
 * fetches the order result off the main thread and publishes the title, blocks and promotions.
 * Button handlers launch work in viewModelScope, and the dismiss handler emits a one-shot close
 * event.
 */
package paymentresult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import paymentresult.analytics.PaymentResultAnalytics
import payment2.OrderInfoInteractor
import ru.mivevik.feature.payment.result.data.response.OrderResultInfoBlock
import ru.mivevik.feature.payment.result.data.response.Promotions

class PaymentResultViewModel(
    val screenParams: PaymentResultAnalytics,
    val orderId: Long,
    val isCompleted: Boolean,
    val payloadSource: OrderInfoInteractor,
) : ViewModel() {
    val blocks = MutableStateFlow<List<OrderResultInfoBlock>>(emptyList())
    /**
     * With one replayed value and DROP_OLDEST, emit never suspends, and a collector that joins
     * late still gets the newest value.
     */
    val events = MutableSharedFlow<UiEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val title = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val promotions =
        MutableSharedFlow<List<Promotions>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Only the launch in onScreenCreated uses this handler.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Logger.e(e)
    }

    /**
     * If the fetch throws, nothing is emitted. Otherwise the title, blocks and promotions are
     * published in that order on the caller's dispatcher.
     */
    suspend fun loadData() {
        val responseContent = withContext(Dispatchers.IO) {
            payloadSource.getOrderResultInfo(orderId)
        }
        title.emit(responseContent.text)
        blocks.value = responseContent.blocks
        promotions.emit(responseContent.promotions)
    }

    /** Loads the result once the sheet is created; a failed load is logged. */
    fun onScreenCreated() {
        viewModelScope.launch(exceptionHandler) { OnScreenCreatedCoroutine(this@PaymentResultViewModel)() }
    }

    fun onSubmitButtonClicked() {
        // Unlike onScreenCreated, this launch passes no exception handler.
        viewModelScope.launch { OnSubmitClickCoroutine(this@PaymentResultViewModel)() }
    }

    /** The dismiss button only asks to close. */
    fun onDismissButtonClicked() {
        viewModelScope.launch { events.emit(UiEvent.CloseRequested) }
    }

    /**
     * Each event is a singleton, so collectors compare them by identity.
     */
    sealed class UiEvent {
        object PaymentStateReady : UiEvent()
        object CloseRequested : UiEvent()
    }
}
