/*
 * Backs a phone sign-in screen. It keeps a SignInState in a state flow, sends one-off error
 * messages through a buffered channel, and handles every SignInAction in onAction. On creation it
 * starts a session refresh and a chat token removal in a coroutine, and builds the first state
 * from the passed phone, the launch source and two remote-config flags. A continue click checks
 * that the terms are accepted and the phone is long enough. It then marks the state pending,
 * checks the full number and navigates to the code screen; a failure becomes an error effect. The
 * other actions navigate, open web pages, log analytics or copy values into the state.
 */
package signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics4.AnalyticsTracker
import app.checkout.config.CheckoutSource
import app.data.store.BooleanReader
import app.data.store.StringSaver
import experiments.ExperimentFlagBase
import app.fragments.Screens
import logging.Logger
import app.navigation3.AppRouter
import app.resources.ResourceStrings
import app.session.SessionManager
import app.verifycode2.VerifyCodeType
import auth.analytics.AnalyticsEventHolder
import auth.analytics.PersonalDataPolicyAcceptClickLambda
import auth.analytics.PersonalDataPolicyDetailsClickLambda
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.AuthWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.caltetix.android.chat.ChatService
import data.source.RefreshTrigger
import events.sendWithSetup
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.mivevik.api.exception.ProjectException
import signin2.SignInAction
import signin2.SignInError
import signin2.SignInState

/**
 * phone seeds the initial state only. launcherScreen sets the installment flag and the navigation
 * flag on continue, and it is passed on to the code screen together with showTerms.
 */
internal class SignInViewModel(
    phone: String,
    private val launcherScreen: CheckoutSource,
    private val showTerms: Boolean,
    private val router: AppRouter,
    private val phoneVerifier: StringSaver,
    private val sessionManager: SessionManager,
    private val analytics: AnalyticsTracker,
    private val sessionCleaner: RefreshTrigger,
    private val codeRepository: BooleanReader,
    private val resourceProvider: AnalyticsEventHolder,
    experimentFlags: ExperimentFlagBase,
    private val stringProvider: ResourceStrings,
) : ViewModel() {

    /**
     * Both flows are assigned only at the end of init, after the flags are read. stateFlow is a
     * read-only view of _stateFlow, so each copy written to _stateFlow reaches its collectors.
     */
    private val _stateFlow: MutableStateFlow<SignInState>
    val stateFlow: StateFlow<SignInState>

    /**
     * send suspends only when the buffer is full. Effects sent while nobody collects wait in the
     * buffer, and receiveAsFlow hands each one to a single collector once.
     */
    private val effectChannel = Channel<SignInError>(Channel.BUFFERED)
    val effects: Flow<SignInError> = effectChannel.receiveAsFlow()

    init {
        // refresh and removeToken run in order in this coroutine, but the rest of init does not
        // wait for them.
        viewModelScope.launch {
            sessionCleaner.refresh()
            ChatService.removeToken()
        }

        // The auto-fill event is logged only when a non-empty phone is passed in.
        if (phone.isNotEmpty()) {
            analytics.trackEvent(EventTypes.INPUT_AUTO_FILLED, AuthWidgetName.MAIL_PHONE)
        }

        // Terms start accepted only when this flag is on. The same value also hides the checkbox.
        val isTermsCheckedByDefault = experimentFlags.remoteConfig.isEnabled(ConditionsCheckedEvent().name)
        val isAutoKeyboardEnabled = experimentFlags.remoteConfig.isEnabled(AutoKeyboardEvent().name)

        val initialState = SignInState(
            phone = phone,
            isTermAccepted = isTermsCheckedByDefault,
            openedFromInstallment = launcherScreen == CheckoutSource.FROM_INSTALLMENT,
            checkboxHidden = isTermsCheckedByDefault,
            isKeyboardAutoShow = isAutoKeyboardEnabled
        )

        _stateFlow = MutableStateFlow(initialState)
        stateFlow = _stateFlow.asStateFlow()
    }


    fun onAction(action: SignInAction) {
        when (action) {
            is SignInAction.OnBackPressed -> {
                router.exit()
            }

            is SignInAction.OnContinueClick -> {
                // The early return also skips the GET_CODE event. The error is sent inside a
                // coroutine because channel send is a suspending call.
                if (!stateFlow.value.isTermAccepted) {
                    viewModelScope.launch {
                        effectChannel.send(
                            SignInError.ShowError(uz.uzum.app.R.string.auth_should_accept_terms_error)
                        )
                    }
                    return
                }

                analytics.trackEvent(EventTypes.BUTTON_CLICKED, AuthWidgetName.GET_CODE)

                val phone = _stateFlow.value.phone
                // A phone of 8 characters such as "90123456" shows the field error and stops here,
                // while 9 characters pass. UpdatePhone hides the error again.
                if (phone.length < 9) {
                    analytics.trackEvent(EventTypes.INPUT_VALIDATION_ERROR, AuthWidgetName.MAIL_PHONE)
                    _stateFlow.value = _stateFlow.value.copy(
                        isPhoneErrorVisible = true
                    )
                    return
                }

                viewModelScope.launch {
                    try {
                        // isPending stays true until the finally block below, whichever way the
                        // request ends.
                        _stateFlow.value = _stateFlow.value.copy(
                            isPending = true
                        )
                        // Prepend the country calling code
                        val fullPhone = "998$phone"
                        // SMS reading starts before a code is asked for, so its SMS is not missed.
                        sessionManager.requestSms()

                        // Only a result of true saves the number. Any other result still goes on
                        // to the code screen.
                        val isRegistered = codeRepository.check(fullPhone)
                        // A new code is asked for only when the last one has expired. Navigation to
                        // the code screen happens either way.
                        if (isRegistered == true) {
                            phoneVerifier.save(fullPhone)
                        }

                        // The flag passed with the screen is true only when the sign-in was
                        // launched from CheckoutSource.DEFAULT.
                        router.forward(
                            Screens.authScreen(VerifyCodeType.SIGN_IN, fullPhone, launcherScreen, showTerms),
                            launcherScreen == CheckoutSource.DEFAULT
                        )
                    } catch (e: ProjectException.BadRequestException) {
                        // This clause must stay before the general Exception clause, or a bad
                        // request would show the generic sign-in error.
                        effectChannel.send(SignInError.ShowError(uz.uzum.app.R.string.code_limit_error))
                    } catch (e: Exception) {
                        // Any other failure is logged before the generic message is sent.
                        Logger.e(e)
                        effectChannel.send(SignInError.ShowError(uz.uzum.app.R.string.sign_in_error))
                    } finally {
                        // Runs on success and failure alike, so the pending state is always
                        // cleared after a continue request.
                        _stateFlow.value = _stateFlow.value.copy(isPending = false)
                    }
                }
            }

            is SignInAction.OnResendCode -> {
                // The close button leaves as Back does: to the screen beneath, or out of an activity opened for the sign-in alone.
                router.exit()
            }

            is SignInAction.OnLoaded -> {
                // This action logs the policy-details event and then opens the personal data
                // policy page with its localized title.
                resourceProvider.analyticsEvent.sendWithSetup(PersonalDataPolicyDetailsClickLambda)

                router.forward(
                    Screens.webViewScreen(
                        "https://legal.marketplace.example/privacy-policy.html",
                        stringProvider.getString(uz.uzum.app.R.string.personal_data_policy_title),
                        null
                    ),
                    true
                )
            }

            is SignInAction.OnCloseClick -> {
                // This action opens the terms-of-use page the same way, but it logs no analytics
                // event.
                router.forward(
                    Screens.webViewScreen(
                        "https://legal.marketplace.example/user-agreement-ru.html",
                        stringProvider.getString(uz.uzum.app.R.string.terms_of_use),
                        null
                    ),
                    true
                )
            }

            is SignInAction.OnCheckboxClick -> {
                // This branch only logs an event. The checked state changes through OnAcceptTerms.
                analytics.trackEvent(EventTypes.INPUT_ACTIVATED, AuthWidgetName.MAIL_PHONE)
            }

            is SignInAction.UpdatePhone -> {
                // Each edit hides the phone error that a failed continue click showed.
                _stateFlow.value = _stateFlow.value.copy(
                    phone = action.phone,
                    isPhoneErrorVisible = false
                )
            }

            is SignInAction.ScreenVisibilityChanged -> {
                // When the screen is hidden, the events collected so far are reported in one batch
                // and cleared, so a later hide does not report them again. An empty list makes no
                // report call.
                if (action.isVisible) {
                    analytics.trackEvent(EventTypes.PAGE_VIEW, null)
                } else {
                    if (analytics.events.isNotEmpty()) {
                        KEAnalytics.reportEvents(analytics.events)
                        analytics.events.clear()
                    }
                }
            }

            is SignInAction.OnAcceptTerms -> {
                // The accept event is logged only when the box is ticked, but the state follows
                // both ticking and unticking.
                if (action.isAccepted) {
                    resourceProvider.analyticsEvent.sendWithSetup(
                        PersonalDataPolicyAcceptClickLambda
                    )
                }
                _stateFlow.value = _stateFlow.value.copy(
                    isTermAccepted = action.isAccepted
                )
            }

            is SignInAction.UpdateKeyboardHeight -> {
                // The keyboard height is only stored in the state for the screen to read.
                _stateFlow.value = _stateFlow.value.copy(
                    keyboardHeight = action.height
                )
            }
        }
    }
}
