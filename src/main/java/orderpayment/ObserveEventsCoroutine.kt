/*
 * Passes each non-null payment state to an EventFlowCollector bound to the fragment.
 */
package orderpayment

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun observeEventsCoroutine(viewModel: PaymentMethodsViewModel, fragment: OrderPaymentFragment) {
    viewModel.paymentState.filterNotNull().collect(EventFlowCollector(fragment))
}
