/*
 * Exposes the popup state as a flow that reloads the payment option each time the retry trigger
 * becomes RETRYING. The trigger starts as RETRYING, so the first collection of state starts a
 * load. Each load sets the trigger back to IDLE as it begins, so setting RETRYING again starts a
 * new load and cancels any load still running. The load itself runs in
 * PromoPaymentOptionCollector, which reads this class's dependencies and writes paymentOption and
 * languageFlow; its errors become Fail states.
 */
package installment.popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.BooleanCallback
import app.language.data.LocaleInteractor
import installment.analytics.AnalyticsTracker
import installment.domain.DeepLinkResolver
import installment.domain.InstallmentRepository
import installment.model.CydatoLimit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import ru.mivevik.feature.change.language.data.model.AppLanguage

internal class PromoInstallmentPopupViewModel(
    val installmentRepository: InstallmentRepository,
    private val analytics: AnalyticsTracker,
    val arguments: PromoInstallmentArguments,
    private val languageRepository: LocaleInteractor,
    val deepLinkResolver: DeepLinkResolver,
    val authorizationChecker: BooleanCallback
) : ViewModel() {

    val languageFlow = MutableStateFlow<AppLanguage?>(null)
    internal val retryController = RetryController()

    var paymentOption = CydatoLimit()

    /**
     * Because this is a getter, each access builds a new flow and a new stateIn in viewModelScope,
     * which emits Loading first and then the load's result.
     */
    private val paymentOptionFlow get() = flow<PaymentOptionState> {
        PromoPaymentOptionCollector(this@PromoInstallmentPopupViewModel).collect(this)
    }.catch { error ->
        PaymentOptionErrorHandler().handle(this, error)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = PaymentOptionState.Loading
    )

    /**
     * The lambda defers the getter call until each retry; each load sets the trigger back to IDLE as it starts.
     */
    private val retryFlatMapLatestCollector =
        RetryFlatMapLatestCollector { paymentOptionFlow.onStart { RetryIdleReset(retryController)() } }

    // Every RETRYING state starts a fresh load, dropping the previous one
    private val stateFlow = RetryingFlow(retryController.retryState)
        .transformLatest(retryFlatMapLatestCollector::transform)

    val state = stateFlow

    /**
     * The collector calls this before building Success and reads languageFlow.value back, so the
     * state carries the language this call stored.
     */
    suspend fun loadAppLanguage() {
        val language = languageRepository.getChosenLanguage()

        languageFlow.value = language
    }

}
