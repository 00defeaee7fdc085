/*
 * Keeps the latest payment options data and exposes only its installment option as view state.
 * UpdateData replaces the data. Reload sends an analytics event and asks the router to open
 * installments for the current SKU. It passes an onOpen callback that opens the navigator's sheet,
 * and the sheet's own callback runs the same load again.
 */
package ui.paymentoptions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.installment.analytics.AnalyticsEvents
import app.installment.analytics.SendEventAction
import app.auth.bridge.ProductScreenNavigator
import app.screen.viewmodel.CompositionViewModel
import events.sendWithSetup
import kotlinx.coroutines.launch
import payment.option.PaymentType
import product.payment.ProductPaymentOptionsData
import product.payment.toProductId
import ui.paymentoptions.contract.PaymentOptionsRouter

internal class ProductPaymentOptionsViewModel(
    dependencies: CompositionViewModel.Dependencies,
    private val analytics: AnalyticsEvents,
    private val router: PaymentOptionsRouter,
    private val paymentNavigator: ProductScreenNavigator,
    private val categoryId: Int,
) : CompositionViewModel<ProductPaymentOptionsViewState, PaymentOptionsEvent>(dependencies) {

    private val productState = mutableStateOf<ProductPaymentOptionsData?>(null)

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    is PaymentOptionsEvent.UpdateData -> productState.value = event.data
                    is PaymentOptionsEvent.Reload -> loadInstallments()
                }
            }
        }
    }

    @Composable
    override fun content(): ProductPaymentOptionsViewState {
        // Takes the first option of type INSTALLMENT; null when the data, its options or a match
        // is missing.
        return ProductPaymentOptionsViewState(
            installment = productState.value
                ?.options
                ?.find { option -> option.type == PaymentType.INSTALLMENT }
        )
    }

    private fun loadInstallments() {
        // Both guards return silently: without a SKU or an installment option, no event is sent
        // and nothing is opened.
        val skuId = productState.value?.skuId ?: return
        val installment = viewState.value.installment ?: return
        analytics.tracker.sendWithSetup(SendEventAction.instance)
        router.openInstallments(
            skuId = skuId,
            productId = installment.id.toLong().toProductId(),
            categoryId = categoryId,
            onOpen = { paymentNavigator.openSheet(null, callback = { loadInstallments() }) }
        )
    }
}
