/*
 * Renders the phone-number sign-in screen. SignInScreen turns a SignInState into a scaffold whose
 * content is SignInContent and whose bottom slot may hold SignInFooter, and it forwards each user
 * gesture as a SignInAction through one onAction callback. Data flows one way: state comes in and
 * actions go out. One-off SignInError events arrive on a Flow, and EventsLaunchedEffect turns them
 * into snackbars on a host state it shares with the scaffold. The terms and privacy links appear
 * either next to the acceptance checkbox or in the footer, depending on state.checkboxHidden.
 */
package app.login.phone

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import kotlinx.coroutines.flow.Flow
import app.auth.signin.SignInScaffold
import app.testing.testId
import app.ui.components2.CheckboxComponent
import app.ui.textstyle.TextStyles14
import signin2.SignInAction
import signin2.SignInError
import signin2.SignInState
import uz.uzum.app.R

/**
 * Stateless entry point that recomposes whenever state changes and never mutates it, so everything
 * shown comes from state plus the screen and keyboard metrics read here.
 */
@Composable
internal fun SignInScreen(
    state: SignInState,
    events: Flow<SignInError>,
    onAction: (SignInAction) -> Unit
) {
    // Remembered so the same host survives recomposition; the scaffold displays snackbars on it
    // and EventsLaunchedEffect posts them to it.
    val snackBarHostState = remember { SnackbarHostState() }

    // Exactly one of onBackPressed and onResendCode is non-null: when opened from installment the
    // scaffold gets a back handler and no close handler, otherwise the reverse.
    val onBackPressed = if (state.openedFromInstallment) {
        // Keyed on onAction so the lambda instance stays stable across recompositions while the
        // same callback is passed in.
        remember(onAction) { { onAction(SignInAction.OnBackPressed) } }
    } else null

    // Passed as the scaffold's onClose, so the close control sends OnResendCode.
    val onResendCode = if (!state.openedFromInstallment) {
        remember(onAction) { { onAction(SignInAction.OnResendCode) } }
    } else null

    val screenBottomHeight = LocalConfiguration.current.screenHeightDp
    // The keyboard offset is only reserved on screens that are tall enough
    val keyboardHeight = if (screenBottomHeight >= 569) {
        // state.keyboardHeight is in pixels and toDp divides it by density, so 840 px at density 3
        // gives 280.dp.
        with(LocalDensity.current) { state.keyboardHeight.toDp() }
    } else {
        // On screens shorter than 569 dp no keyboard space is reserved, so the bottom padding
        // falls back to 28.dp alone.
        0.dp
    }

    // With a 280.dp keyboard this gives 308.dp; the same value pads both the content column and
    // the footer, so neither is drawn under the keyboard.
    val bottomPadding = keyboardHeight + 28.dp

    SignInScaffold(
        onBack = onBackPressed,
        title = R.string.enter_phone_number,
        description = R.string.will_send_sms_with_code,
        onClose = onResendCode,
        backButtonTestTag = "back_to_profile",
        snackbarHostState = snackBarHostState,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = bottomPadding)
            ) {
                SignInContent(
                    state = state,
                    onAction = onAction
                )
            }
        },
        bottomContent = {
            if (state.checkboxHidden) {
                // Shown only when the checkbox is hidden, the opposite condition to
                // PrivacyAgreement in SignInContent, so the links never appear twice.
                SignInFooter(
                    onTermsClick = remember(onAction) { { onAction(SignInAction.OnCloseClick) } },
                    onPrivacyClick = remember(onAction) { { onAction(SignInAction.OnLoaded) } },
                    modifier = Modifier,
                    bottomPadding = bottomPadding
                )
            }
        }
    )

    // Draws nothing itself; it only feeds the snackbar host shared with the scaffold above.
    EventsLaunchedEffect(
        events = events,
        snackbarHostState = snackBarHostState
    )
}

@Composable
private fun EventsLaunchedEffect(
    events: Flow<SignInError>,
    snackbarHostState: SnackbarHostState
) {
    val context = LocalContext.current

    // The constant key starts collection once when this enters composition and keeps it across
    // recompositions; leaving composition cancels it.
    LaunchedEffect("signInEvents") {
        events.collect { event ->
            if (event is SignInError.ShowError) {
                // showSnackbar suspends until the snackbar is dismissed, so events are shown one
                // at a time and later ones wait inside collect; events other than ShowError are
                // ignored.
                snackbarHostState.showSnackbar(context.getString(event.messageId))
            }
        }
    }
}

@Composable
internal fun SignInContent(
    state: SignInState,
    onAction: (SignInAction) -> Unit
) {
    // Remembered so the requester attached to the phone field below is the same instance the
    // delayed-focus effect at the end receives.
    val focusRequester = remember {
        FocusRequester()
    }

    // Called when the phone field reports focus, and it sends OnCheckboxClick.
    val onFocusChanged = remember(onAction) { { onAction(SignInAction.OnCheckboxClick) } }

    val onValueChange = remember(onAction) {
        { it: String -> onAction(SignInAction.UpdatePhone(it)) }
    }

    // The focusRequester modifier has to be attached here before any focus request runs, which is
    // why the effect at the end reuses this instance.
    PhoneInputField(
        text = state.phone,
        onFocused = onFocusChanged,
        onValueChange = onValueChange,
        isError = state.isPhoneErrorVisible,
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
    )

    // The red border in PhoneInputField and this message both read isPhoneErrorVisible, so they
    // appear and disappear together.
    if (state.isPhoneErrorVisible) {
        Text(
            text = stringResource(id = R.string.wrong_phone_format),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = R.color.red_error),
            style = TextStyles14.body
        )
    }

    // The lambdas are remembered inside this branch, so they are dropped when the checkbox becomes
    // hidden and recreated when it reappears.
    if (!state.checkboxHidden) {
        val onTermsClick = remember(onAction) { { onAction(SignInAction.OnCloseClick) } }
        val onPrivacyClick = remember(onAction) { { onAction(SignInAction.OnLoaded) } }
        val onCheckedChange = remember(onAction) {
            { checked: Boolean ->
                onAction(SignInAction.OnAcceptTerms(checked))
            }
        }

        PrivacyAgreement(
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick,
            onCheckedChange = onCheckedChange,
            state = state,
            modifier = Modifier
        )
    }

    val getSmsCode = remember(onAction) { { onAction(SignInAction.OnContinueClick) } }

    GetSmsCodeButton(
        modifier = Modifier
            .testId("get_sms_code_button")
            .padding(top = 24.dp)
            .fillMaxWidth(),
        onClick = getSmsCode,
        isPending = state.isPending
    )

    // When isKeyboardAutoShow turns false the effect leaves composition and its coroutine is
    // cancelled; because it is keyed on the remembered requester, it runs once each time the flag
    // becomes true.
    if (state.isKeyboardAutoShow) {
        LaunchedEffect(focusRequester) {
            DelayedFocusCoroutine(focusRequester).execute()
        }
    }
}

@Composable
internal fun GetSmsCodeButton(
    onClick: () -> Unit,
    isPending: Boolean,
    modifier: Modifier = Modifier
) {
    // Disabled while isPending is true, so the user cannot send another code request while one is
    // still pending.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .testId("get_sms_code_button"),
        enabled = isPending.not(),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.button_color),
            contentColor = colorResource(id = R.color.white)
        )
    ) {
        GetCodeButtonContent(isPending)
    }
}

/**
 * Wraps PhoneNumberField in a rounded surface that draws a border only in the error state.
 */
@Composable
private fun PhoneInputField(
    text: String,
    isError: Boolean,
    onFocused: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Counts the '#' placeholders of the mask: 2 + 3 + 2 + 2 gives 9 digits, worked out once while
    // this stays in composition.
    val maxLength = remember { "## ###-##-##".count { it == '#' } }

    Surface(
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        color = colorResource(id = R.color.light_field_primary_rest),
        border = if (isError) {
            // A null border in the normal state means no outline at all, not a transparent one.
            BorderStroke(1.dp, colorResource(R.color.red_error))
        } else null
    ) {
        PhoneNumberField(
            onFocused = onFocused,
            text = text,
            onValueChange = onValueChange,
            maxLength = maxLength
        )
    }
}

/**
 * The checkbox only reflects state.isTermAccepted and reports taps through onCheckedChange, so the
 * tick changes only after a new state arrives.
 */
@Composable
private fun PrivacyAgreement(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    state: SignInState,
    modifier: Modifier = Modifier
) {
    // FlowRow moves the text column onto a new line under the checkbox when both do not fit in the
    // width.
    FlowRow(modifier = modifier.padding(top = 32.dp)) {
        CheckboxComponent.Checkbox(
            modifier = Modifier
                .testId("checkmark_of_accept")
                .padding(top = 2.dp)
                .size(24.dp),
            checked = state.isTermAccepted,
            onCheckedChange = onCheckedChange
        )
        Spacer(Modifier.width(10.dp))
        Column {
            // One Text holds the grey warning, a space, the lowercased terms label in link colour
            // and a trailing comma; the whole string, not just the link span, is clickable and
            // calls onTermsClick.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(color = colorResource(R.color.text_secondary_on_white))
                    ) { append(stringResource(id = R.string.privacy_policy_warning)) }

                    append(" ")

                    withStyle(
                        style = SpanStyle(color = colorResource(R.color.link_rest))
                    ) { append(stringResource(id = R.string.terms_of_use).lowercase()) }

                    append(", ")
                },
                style = TextStyles14.body,
                textAlign = TextAlign.Start,
                // Clickable without a ripple indication
                modifier = modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onTermsClick
                )
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The privacy label is a separate Text so that it can carry its own click handler,
            // onPrivacyClick.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.link_rest)
                        )
                    ) {
                        append(stringResource(id = R.string.privacy_policy_hyperlink))
                    }
                },
                style = TextStyles14.body,
                textAlign = TextAlign.Start,
                modifier = modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onPrivacyClick
                )
            )
        }
    }
}

/**
 * The BoxScope receiver is needed for align below, so this can only be called inside a Box content
 * lambda.
 */
@Composable
internal fun BoxScope.SignInFooter(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Dp
) {
    // Pinned to the bottom centre of the enclosing box, with the same bottomPadding as the content
    // so that it moves up with the keyboard.
    FlowRow(
        modifier = modifier
            .padding(top = 28.dp, bottom = bottomPadding)
            .align(Alignment.BottomCenter),
        mainAxisAlignment = MainAxisAlignment.Center
    ) {
        // The trailing () invokes the value that PrivacyPolicyComposable returns, so its content
        // is emitted inside this FlowRow.
        PrivacyPolicyComposable(
            modifier = modifier,
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick
        )()
    }
}
