package app.checkout3

import com.telsatro.keanalytics.data_classes.PageType
import data.payment.PaymentMethod
import kotlinx.coroutines.flow.firstOrNull

class ChoosePaymentTypeCoroutine(
    private val skipAnalytics: Boolean,
    private val viewModel: CheckoutViewModel,
    private val paymentType: PaymentMethod
) {
    suspend operator fun invoke() {
        if (!skipAnalytics) {
            viewModel.analytics.logPaymentType(
                type = paymentType,
                pageType = PageType.CHECKOUT,
            )
        }
        // The previous type is read before overwriting so the Cydato transitions below can be
        // detected.
        val oldType = viewModel.paymentTypeState.value
        viewModel.paymentTypeState.value = paymentType
        if (oldType == PaymentMethod.UZUM_CYDATO && paymentType != PaymentMethod.UZUM_CYDATO) {
            // Leaving Cydato clears the selected option by passing null.
            viewModel.launchInScope(SelectCydatoOptionJob(viewModel, null))
        } else if (oldType != PaymentMethod.UZUM_CYDATO && paymentType == PaymentMethod.UZUM_CYDATO) {
            // Entering Cydato fetches an option only when the flow is empty or its first value is
            // null.
            if (viewModel.periodOptionFlow.firstOrNull() == null) {
                val option = viewModel.fetchPeriodOption()
                viewModel.launchInScope(SelectCydatoOptionJob(viewModel, option))
            }
        }
        viewModel.updateState(
            PaymentTypeStateUpdateLambda(
                viewModel = viewModel,
                paymentType = paymentType
            )
        )
    }

    /**
     * State updater that sets only paymentType.
     */
    class PaymentTypeStateUpdateLambda(
        private val viewModel: CheckoutViewModel,
        private val paymentType: PaymentMethod
    ) : (PaymentState) -> PaymentState {
        override fun invoke(p1: PaymentState): PaymentState =
            viewModel.state.copy(paymentType = paymentType)
    }
}
