/*
 * Records the chosen cydato period option. For a non-null option, it switches the payment type to
 * cydato if needed and logs the choice.
 */
package app.checkout3

import androidx.lifecycle.viewModelScope
import com.telsatro.keanalytics.data_classes.PageType
import data.payment.PaymentMethod
import kotlinx.coroutines.launch
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import util.awaitFirst

internal class SelectCydatoOptionJob(
    val viewModel: CheckoutViewModel,
    val option: PeriodOption?,
) {
    suspend operator fun invoke() {
        viewModel.selectedPeriodOption.value = option
        // Null is still stored, which clears the selection without any payment switch or
        // analytics.
        if (option == null) {
            return
        }
        // Switch to the cydato payment type if another one is selected.
        if (awaitFirst(viewModel.selectedPaymentType) != PaymentMethod.UZUM_CYDATO) {
            // The switch is launched separately in viewModelScope, so the logging below does not
            // wait for it.
            viewModel.viewModelScope.launch {
                ChoosePaymentTypeCoroutine(false, viewModel, PaymentMethod.UZUM_CYDATO)()
            }
        }
        viewModel
            .analytics
            .logPeriodOption(
                option = option,
                pageType = PageType.CHECKOUT,
            )
    }
}
