package app.verifycode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.SuspendJob
import app.auth3.SuspendStringConsumer
import app.checkout.config.CheckoutSource
import app.data.store.LongReader
import app.data.store.StringSaver
import app.data.store.StringWriter
import app.fragments.Screens
import app.navigation3.AppRouter
import app.verifycode2.VerifyCodeAction
import app.verifycode2.VerifyCodeEffect
import app.verifycode2.VerifyCodeState
import app.verifycode2.VerifyCodeType
import analytics4.AnalyticsTracker
import codeinput.CodeInputSource
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.AuthWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import extensions.routerKey
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import media.listener.LogUtils
import ru.mivevik.api.exception.ProjectException
import uz.uzum.app.R

/**
 * Holds the code-entry screen's state and turns UI actions, SMS codes and use-case results into
 * state updates, one-shot effects and router calls. The phone value is passed to the timeout,
 * resend and confirm use cases.
 */
internal class VerifyCodeViewModel(
    codeInputSource: CodeInputSource,
    private val analytics: AnalyticsTracker,
    private val launcherScreen: CheckoutSource,
    private val hasSignInListener: Boolean,
    private val phone: String,
    private val router: AppRouter,
    private val resendCodeUseCase: StringSaver,
    private val syncUserUseCase: SuspendJob,
    private val type: VerifyCodeType,
    private val verifyCodeUseCase: SuspendStringConsumer,
    private val resendTimeoutUseCase: LongReader,
    private val confirmPhoneUseCase: StringWriter,
) : ViewModel() {

    /**
     * This is the single source of screen state, and every change goes through copy. The length,
     * title and description come from type. onClose is set only for the installment source, where
     * it sends Dismiss back into handleAction.
     */
    private val _state = MutableStateFlow(
        VerifyCodeState(
            type = type,
            login = phone,
            code = "",
            codeLength = type.codeLength,
            titleId = type.titleId,
            descriptionId = type.descriptionId,
            keyboardHeight = 0,
            resendCodeTimeLeft = 60,
            isWrongCodeErrorVisible = false,
            openedFromInstallment = launcherScreen == CheckoutSource.FROM_INSTALLMENT,
            onClose = if (launcherScreen == CheckoutSource.FROM_INSTALLMENT)
                { { handleAction(VerifyCodeAction.Dismiss) } } else null,
        )
    )
    val uiState = _state.asStateFlow()

    /**
     * Each effect is received by one collector. With BUFFERED capacity, send suspends only when
     * the buffer is full.
     */
    private val _effects = Channel<VerifyCodeEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    init {
        // SMS codes pass through updateCode, distinctUntilChanged skips repeated values and null
        // emissions are ignored. A code read from SMS that equals the typed one is also stopped by
        // the early return in updateCode.
        codeInputSource.observeSms()
            .distinctUntilChanged()
            .onEach { code -> code?.let(::updateCode) }
            .launchIn(viewModelScope)

        // The resendCodeTimeLeft in state starts at 60 and changes only through
        // UpdateResendCodeTimeLeft. This call instead reads the stored timeout for the phone and
        // hands it to the view as StartTimer.
        viewModelScope.launch { updateTimer() }
    }

    private suspend fun updateTimer() {
        val resendCodeTime = resendTimeoutUseCase.read(phone)
        _effects.send(VerifyCodeEffect.StartTimer(resendCodeTime))
    }

    fun handleAction(action: VerifyCodeAction) {
        // The branches are mapped by what each one runs, not by its name: Close starts a resend,
        // Resend returns to the root, and Confirm only flushes queued analytics.
        when (action) {
            // trySend does not suspend, so when the buffer is full this NavigateBack is not
            // delivered.
            VerifyCodeAction.Dismiss           -> _effects.trySend(VerifyCodeEffect.NavigateBack)
            VerifyCodeAction.Close             -> {
                analytics.trackEvent(EventTypes.BUTTON_CLICKED, AuthWidgetName.RESEND_CODE)
                viewModelScope.launch(resendExceptionHandler) { resendCode() }
            }
            VerifyCodeAction.Resend            -> router.backToRoot()
            // Queued events are reported as one batch and then the list is cleared, so the same
            // events are not reported again. An empty list is left alone.
            VerifyCodeAction.Confirm -> {
                val events = analytics.events
                if (events.isNotEmpty()) {
                    KEAnalytics.reportEvents(events)
                    events.clear()
                }
            }
            VerifyCodeAction.Retry -> analytics.trackEvent(EventTypes.INPUT_ACTIVATED, AuthWidgetName.SMS_CODE)
            // Submit is launched without an exception handler, unlike verify and resend.
            VerifyCodeAction.Submit -> viewModelScope.launch { onSuccessfulVerification() }
            is VerifyCodeAction.UpdateCode -> updateCode(action.code)
            is VerifyCodeAction.UpdateKeyboardHeight -> _state.value = _state.value.copy(
                keyboardHeight = action.height
            )
            is VerifyCodeAction.UpdateResendCodeTimeLeft -> _state.value = _state.value.copy(
                resendCodeTimeLeft = action.time
            )
        }
    }

    private fun updateCode(code: String) {
        // An equal code is ignored, which also keeps the same digits from starting a second
        // verification.
        if (_state.value.code == code) return

        // Any edit hides the wrong-code error before a possible new attempt.
        _state.value = _state.value.copy(
            code = code,
            isWrongCodeErrorVisible = false,
        )
        // Verification starts only on an exact length match. With codeLength 6, "12345" only
        // updates state, "123456" launches verifyCode, and a longer code launches nothing.
        if (code.length == _state.value.codeLength) {
            viewModelScope.launch(verifyExceptionHandler) { verifyCode() }
        }
    }

    /**
     * Hides the keyboard, asks the use case to send a new code, then restarts the timer. If save
     * throws, the timer is skipped and resendExceptionHandler takes over.
     */
    private suspend fun resendCode() {
        _effects.send(VerifyCodeEffect.HideKeyboard)
        resendCodeUseCase.save(phone)
        updateTimer()
    }

    private suspend fun resendCodeErrorHandler(e: Throwable) {
        // BadRequest maps to the code-limit message, and every other error shows the generic
        // verify error.
        when (e) {
            is ProjectException.BadRequestException ->
                _effects.send(VerifyCodeEffect.ShowError(R.string.code_limit_error))
            else -> _effects.send(VerifyCodeEffect.ShowError(R.string.verify_code_error))
        }
    }

    private suspend fun verifyCodeErrorHandler(e: Throwable) {
        Logger.e(e)
        // UnprocessableEntity marks the entered code as wrong in state instead of showing a
        // message. Conflict and TooManyRequests both show the limit message.
        when (e) {
            is ProjectException.UnprocessableEntity -> {
                analytics.trackEvent(EventTypes.INPUT_VALIDATION_ERROR, AuthWidgetName.SMS_CODE)
                _state.value = _state.value.copy(isWrongCodeErrorVisible = true)
            }
            is ProjectException.ConflictException ->
                _effects.send(VerifyCodeEffect.ShowError(R.string.code_limit_error))
            is ProjectException.TooManyRequestsException ->
                _effects.send(VerifyCodeEffect.ShowError(R.string.code_limit_error))
            else -> _effects.send(VerifyCodeEffect.ShowError(R.string.verify_code_error))
        }
    }

    private suspend fun verifyCode() {
        // A throw here skips everything below and reaches verifyExceptionHandler, so a rejected
        // code sends no CloseScreen.
        verifyCodeUseCase.consume(_state.value.code)

        when (type) {
            VerifyCodeType.SIGN_IN -> {
                // A failed user sync is only logged, so the sign-in still tracks LOGIN_SUCCESSFUL
                // and closes the screen.
                try {
                    syncUserUseCase.sync()
                } catch (ex: Exception) {
                    LogUtils.logError("Error while trying to sync user data", ex, Logger)
                }
            }

            // Only sign-in goes on to report a successful login
            else -> {
                _effects.send(VerifyCodeEffect.CloseScreen)
                return
            }
        }

        analytics.trackEvent(EventTypes.LOGIN_SUCCESSFUL, null)
        _effects.send(VerifyCodeEffect.CloseScreen)
    }

    private suspend fun onSuccessfulVerification() {
        // The first matching branch wins: cart before installment, both before hasSignInListener,
        // and DEFAULT runs only when there is no listener. If none matches, the phone is written
        // but no navigation happens.
        confirmPhoneUseCase.write(phone)

        when {
            launcherScreen == CheckoutSource.FROM_CART                 -> {
                // Each branch delivers Unit under its own result key before it navigates.
                router.deliverResult(Unit, "key_cart_authorization")
                router.replace(Screens.cartScreen(router.routerKey))
            }

            launcherScreen == CheckoutSource.FROM_INSTALLMENT           -> {
                router.deliverResult(Unit, "auth_from_installment_result")
                router.backToRoot()
            }

            hasSignInListener       -> {
                router.deliverResult(Unit, "sign_in_result_listener")
                router.backToRoot()
            }

            launcherScreen == CheckoutSource.DEFAULT -> {
                router.forward(Screens.signedScreen(null), true)
            }
        }
    }

    /**
     * The handler's callback cannot suspend, so it launches a new coroutine to run
     * verifyCodeErrorHandler, which sends to the effect channel.
     */
    private val verifyExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch { verifyCodeErrorHandler(throwable) }
    }

    /**
     * This handler follows the same pattern for resend failures, routing them to
     * resendCodeErrorHandler.
     */
    private val resendExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch { resendCodeErrorHandler(throwable) }
    }

}
