/*
 * Drives the SMS authorization dialog. The current AuthState lives in state, starts at phone entry
 * and reaches the UI as uiState, while one-off effects such as error messages go through a
 * buffered channel read as effectsFlow. getCode saves the full number and moves to OTP entry; on
 * failure it restores the phone screen with isPending cleared and sends an error. The nested
 * exception handlers turn coroutine failures into error effects, and the verify handler also logs,
 * reports an analytics event and can flag a wrong code in the OTP state.
 */
package app.auth.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.SuspendJob
import app.auth3.SuspendStringConsumer
import app.data.store.StringSaver
import app.verifycode2.VerifyCodeType
import data.source.RefreshTrigger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import ru.mivevik.api.exception.ProjectException
import uz.uzum.app.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import viewmodel.launchInViewModelScope

private const val UZB_COUNTRY_CODE = "998"

internal class AuthDialogViewModel(
    val verifyCodeType: VerifyCodeType,
    val stringSaver: StringSaver,
    private val countdownTimer: RefreshTrigger,
    val smsReceiver: SuspendStringConsumer,
    val signInSync: SuspendJob,
    val analytics: AuthAnalytics,
) : ViewModel() {

    private val state = MutableStateFlow<AuthState>(AuthState.EnterPhoneNumber())
    val uiState = state.asSharedFlow()

    /**
     * With BUFFERED, send suspends only when the buffer is full, and receiveAsFlow hands each
     * effect to a single collector, so an effect is consumed once.
     */
    val effects = Channel<AuthEffect>(Channel.BUFFERED)
    val effectsFlow = effects.receiveAsFlow()

    init {
        // The countdown trigger is refreshed once, when the view model is created.
        viewModelScope.launch {
            countdownTimer.refresh()
        }
    }

    /**
     * Each handler keeps this view model so it can send effects and change state from outside the
     * class.
     */
    val resendCodeExceptionHandler = ResendCodeExceptionHandler(this)
    val verifyCodeExceptionHandler = VerifyCodeExceptionHandler(this)

    fun getCode(
        phoneState: AuthState.EnterPhoneNumber,
        phoneNumber: String
    ) {
        viewModelScope.launch {
            try {
                // isPending is set first so the UI can show progress; each catch branch copies the
                // original phoneState with isPending back to false.
                state.value = phoneState.copy(isPending = true)
                // Example: phoneNumber "901234567" becomes "998901234567", which is both saved and
                // used as the login.
                val fullPhone = UZB_COUNTRY_CODE + phoneNumber
                stringSaver.save(fullPhone)
                // The OTP screen starts with an empty code, a resend countdown of 180 and no
                // wrong-code error; the code length comes from verifyCodeType.
                state.value = AuthState.EnterOtpCode(
                    login = fullPhone,
                    code = "",
                    codeLength = verifyCodeType.codeLength,
                    type = verifyCodeType,
                    resendCodeTimeLeft = 180,
                    isWrongCodeErrorVisible = false
                )
            } catch (e: ProjectException.BadRequestException) {
                // This branch must stay before the general Exception catch, since catch clauses
                // are tried in order.
                effects.send(AuthEffect.ShowError(R.string.code_limit_error))
                state.value = phoneState.copy(isPending = false)
            } catch (e: Exception) {
                effects.send(AuthEffect.ShowError(R.string.sign_in_error))
                state.value = phoneState.copy(isPending = false)
            }
        }
    }

    class ResendCodeExceptionHandler(private val viewModel: AuthDialogViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // handleException is not a suspend function, so sending to the channel needs a new
            // coroutine.
            viewModel.launchInViewModelScope {
                if (exception is ProjectException.BadRequestException) {
                    viewModel.effects.send(AuthEffect.ShowError(R.string.code_limit_error))
                } else {
                    viewModel.effects.send(AuthEffect.ShowError(R.string.verify_code_error))
                }
            }
        }
    }

    class VerifyCodeExceptionHandler(private val viewModel: AuthDialogViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.launchInViewModelScope {
                Logger.e(exception)
                viewModel.analytics.sendEvent(
                    AuthAnalytics.EventType.INPUT_VALIDATION_ERROR,
                    AuthAnalytics.WidgetName.SMS_CODE
                )
                when (exception) {
                    is ProjectException.UnprocessableEntity -> {
                        // The wrong-code flag is set only while the screen is still in OTP entry;
                        // otherwise state stays unchanged.
                        val current = viewModel.state.value
                        if (current is AuthState.EnterOtpCode) {
                            viewModel.state.value = current.copy(isWrongCodeErrorVisible = true)
                        }
                    }

                    is ProjectException.ConflictException -> {
                        viewModel.effects.send(AuthEffect.ShowError(R.string.code_limit_error))
                    }

                    is ProjectException.TooManyRequestsException -> {
                        viewModel.effects.send(AuthEffect.ShowError(R.string.code_limit_error))
                    }

                    else -> {
                        viewModel.effects.send(AuthEffect.ShowError(R.string.verify_code_error))
                    }
                }
            }
        }
    }
}
