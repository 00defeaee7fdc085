/*
 * Holds the payment screen state for one order id and starts loading that order with
 * LoadOrderCoroutine when created. Payment methods, the selected payment type, the picked
 * installment option and the payment outcome each live in a state flow. priceFlow combines the
 * latest priced response with the picked option. Each payment channel has a coroutine exception
 * handler that logs the error and writes a PaymentState. Picking an installment option calls
 * selectPaymentTypeCoroutine with UZUM_CYDATO when another type, or none, is selected, and reports
 * the click to analytics.
 */
package orderpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.payment.wrapper.PaymentWrapper
import com.telsatro.keanalytics.data_classes.PageType
import data.payment.PaymentMethod as PaymentType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import payment.analytics.PaymentAnalytics
import payment.options.PaymentAction
import payment.options.PaymentMethod
import payment.usecases.*
import ru.mivevik.api.exception.ProjectException
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import settings2.ServiceHolder

class OrderPaymentViewModel(
    internal val orderId: Long,
    internal val orderRepository: PaymentWrapper,
    internal val paymentRepository: ServiceHolder,
    internal val cydatoOptionsUseCase: PaymentMethodsRepository,
    internal val uzumPaymentUseCase: UzumPaymentUseCase,
    internal val checkoutUseCase: CheckoutUseCase,
    private val priceUseCase: PriceUseCase,
    internal val analyticsTracker: PaymentAnalytics,
    internal val orderPaymentUseCase: OrderPaymentUseCase,
) : ViewModel() {

    /**
     * Starts empty, so anything read before loading finishes sees no methods; fetchPeriodOptions
     * looks for the primary cydato method here.
     */
    internal val orderResponseState = MutableStateFlow<List<PaymentMethod>>(emptyList())
    val orderResponseFlow = orderResponseState.asStateFlow()

    // Selected payment type
    internal val periodOptionState = MutableStateFlow<PaymentType?>(null)
    val periodOptionFlow = periodOptionState.asStateFlow()
    /**
     * Null until a payment outcome is written; the exception handlers set ErrorState or
     * PaymentExceptionState here.
     */
    internal val paymentState = MutableStateFlow<PaymentState?>(null)
    /**
     * Null means priceFlow falls back to the order's own price.
     */
    internal val selectedOptionState = MutableStateFlow<PeriodOption?>(null)

    /**
     * replay = 1 keeps the last response, so a new priceFlow collector gets a price at once
     * instead of waiting for the next emission.
     */
    internal val priceEvents = MutableSharedFlow<OrdersResponse>(replay = 1)
    /**
     * With a cydato option selected, the price is its total plus delivery, with a missing part
     * counted as zero. For example, 120000 + 15000 = 135000. With no option, the order price is
     * used. Nothing is emitted until priceEvents has had a value.
     */
    val priceFlow =
        combine(priceEvents, selectedOptionState) { response, periodOption ->
            if (periodOption != null) (periodOption.totalPrice?.toDouble()
                ?: .0) + (response.delivery?.deliveryPrice ?: .0) else response.price
        }

    companion object {
        /**
         * Milliseconds, as used by debounce.
         */
        private const val DEBOUNCE_INTERVAL: Long = 100L
    }

    /**
     * Has no replay, so an emission made while nothing collects is lost.
     */
    internal val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * A burst of refresh events less than 100 ms apart yields one emission, the last one, 100 ms
     * after it arrives.
     */
    val debouncedRefreshFlow =
        refreshEvents.debounce(DEBOUNCE_INTERVAL)

    init {
        viewModelScope.launch {
            // Runs on viewModelScope, so the load is cancelled when the ViewModel is cleared.
            LoadOrderCoroutine(this@OrderPaymentViewModel).execute()
        }
    }

    sealed class PaymentState {
        object ErrorState : PaymentState()
        object PaymentExceptionState : PaymentState()
        object IdleState : PaymentState()

        data class ToBeContinuedWithWebView(val paymentWithWebView: PaymentAction) : PaymentState()
    }

    /**
     * Logs the failure and sets the state through handlePaymentFailure inside a new viewModelScope
     * coroutine. This only takes effect where the handler is placed in the context of a launched
     * coroutine.
     */
    internal val uzcardPaymentExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch {
            Logger.e(Exception("Failed to pay with uzcard", exception))
            handlePaymentFailure(exception)
        }
    }

    internal val checkoutPaymentExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch {
            Logger.e(Exception("Failed to pay with uzum card", exception))
            handlePaymentFailure(exception)
        }
    }

    internal val postPaidPaymentExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch {
                Logger.e(Exception("Failed to pay with postpaiment", exception))
                handlePaymentFailure(exception)
            }
        }

    /**
     * A PaymentExceptionState needs a ProjectException whose requestBody is exactly
     * "004-payment-exception". Any other exception type, or a different or null body, gives
     * ErrorState.
     */
    private fun handlePaymentFailure(exception: Throwable) {
        val requestBody = (exception as? ProjectException)?.requestBody
        if (requestBody == "004-payment-exception") {
            paymentState.value = PaymentState.PaymentExceptionState
        } else {
            paymentState.value = PaymentState.ErrorState
        }
    }

    /**
     * Cydato failures are not split by request body and always end in ErrorState.
     */
    internal val cydatoPaymentExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch {
            Logger.e(Exception("Failed to pay with cydato", exception))
            paymentState.value = PaymentState.ErrorState
        }
    }

    /**
     * Loads the order's payment methods again; with [cydatoOnly] only the installment method is kept.
     */
    fun updatePaymentMethods(cydatoOnly: Boolean) {
        viewModelScope.launch {
            FetchPaymentMethodsCoroutine(this@OrderPaymentViewModel, cydatoOnly).execute()
        }
    }

    /**
     * Suspends until PrimaryCydatoFlow emits its first value.
     */
    internal suspend fun fetchPeriodOptions(): PeriodOption? {
        val primaryCydato = PrimaryCydatoFlow(orderResponseFlow).first()
        val statuses = listOf(
            PeriodOption.Status.Available,
            PeriodOption.Status.Unavailable,
            PeriodOption.Status.LimitExceeded
        )
        // Keeps only the listed statuses and takes the first after comparator ordering. Null when
        // there is no primary cydato, no params or no matching option.
        return primaryCydato?.params?.periodOptions?.filter { it.status in statuses }
            ?.sortedWith(PeriodOptionComparator())
            ?.firstOrNull()
    }

    /**
     * The method sheet reports each method and installment period it shows, as the checkout does.
     */
    fun onShownPaymentMethod(method: PaymentMethod) =
        analyticsTracker.reportPaymentMethodAvailable(method, PageType.ORDERS)

    fun onShowCydatoOption(option: PeriodOption) =
        analyticsTracker.reportPeriodOptionAvailable(option, PageType.ORDERS)

    fun onSelectCydatoOption(option: PeriodOption?) {
        viewModelScope.launch {
            // The option is stored before the null check, so passing null clears the selection and
            // does nothing more.
            selectedOptionState.value = option

            if (option == null) return@launch
            // first() on a StateFlow returns the current value without waiting; a null type also
            // triggers the switch.
            val selectedPaymentType = periodOptionState.first()
            if (selectedPaymentType != PaymentType.UZUM_CYDATO) {
                selectPaymentTypeCoroutine(this@OrderPaymentViewModel, PaymentType.UZUM_CYDATO)
            }
        }

        // Runs synchronously, so the click is reported before the launched coroutine is guaranteed
        // to have run. Only a non-null option is reported.
        if (option != null) PaymentAnalytics.reportCydatoClick(
            option,
            PageType.ORDERS
        )
    }
}
