package orderpayment

import data.payment.PaymentMethod as PaymentType
import kotlinx.coroutines.flow.first
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption

internal suspend fun selectPaymentTypeCoroutine(
    viewModel: OrderPaymentViewModel,
    type: PaymentType
) {
    // This is read before the emit, because after it the state already holds the new type.
    val previousType = viewModel.periodOptionState.value
    viewModel.periodOptionState.emit(type)
    val cydato = PaymentType.UZUM_CYDATO
    // Every case except a switch into Cydato returns here, so re-selecting Cydato keeps its
    // period.
    if (previousType == cydato || type != cydato) {
        // Leaving Cydato drops the selected period
        if (previousType == cydato && type != cydato) {
            viewModel.selectedOptionState.value = null
        }
        return
    }
    // Switching to Cydato needs a period; load one when none is selected yet
    if (viewModel.selectedOptionState.first() == null) {
        // This may return null, which leaves no period selected.
        val option: PeriodOption? = viewModel.fetchPeriodOptions()
        viewModel.selectedOptionState.value = option
    }
}
