/*
 * Compose UI for a two-step sign-in dialog: phone entry, then code entry. AuthDialog picks the
 * title, description and body from the AuthState and forwards user input to the caller as
 * SignInAction or VerifyCodeAction. It owns one 60-second CountDownTimer, which is shared with
 * AuthForm and the effect collector. The timer's ticks come back as UpdateResendCodeTimeLeft
 * actions, so the countdown shown comes from state and not from the timer itself; at 0 a text
 * button replaces the countdown. Effects from the events flow are collected once for the dialog's
 * lifetime, and the timer is cancelled when the dialog leaves composition.
 */
package app.auth.dialog

import android.os.CountDownTimer
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.flow.Flow
import signin2.SignInAction
import app.auth.signin.SnackbarHostScreen
import textstyles.DigitText
import typography.BodyText
import typography.TitleText
import uz.uzum.app.R
import app.verifycode2.VerifyCodeAction

/**
 * Code-entry step. It starts the shared timer and focuses the code field. Gaining focus sends
 * Retry, and each edit sends UpdateCode with the filtered digits. Below the field, either the
 * countdown text or a text button that sends Close is shown.
 */
@Composable
fun AuthForm(
    state: AuthState.EnterOtpCode,
    timer: CountDownTimer,
    onEvent: (VerifyCodeAction) -> Unit,
) {
    // Keyed on Unit, so the timer starts once when AuthForm enters composition. Recompositions
    // caused by tick-driven state changes do not restart it.
    LaunchedEffect(Unit) {
        timer.start()
    }
    // Remembered so the same requester is attached to the field and used by the focus effect
    // below.
    val focusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(36.dp))

        CodeInputField(
            value = state.code,
            maxLength = state.codeLength,
            isError = state.isWrongCodeErrorVisible,
            onFocused = { onEvent(VerifyCodeAction.Retry) },
            onValueChange = { onEvent(VerifyCodeAction.UpdateCode(it)) },
            modifier = Modifier
                .focusRequester(focusRequester)
                .align(Alignment.CenterHorizontally),
        )

        Spacer(modifier = Modifier.height(18.dp))

        // Only exactly 0 counts as finished, which is the value the timer's onFinish sends. Any
        // other value shows the countdown text.
        if (state.resendCodeTimeLeft == 0) {
            TextLinkButton(
                onClick = { onEvent(VerifyCodeAction.Close) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        } else {
            ResendCodeTimer(state.resendCodeTimeLeft, Modifier.align(Alignment.CenterHorizontally))
        }
    }

    // Runs after this composition is applied, so the focusRequester modifier is already attached
    // when requestFocus is called.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
}

/**
 * Shows timeLeft in whole seconds as the argument of resend_code_time_left. For example, a state
 * value of 42 formats that string with 42.
 */
@Composable
fun ResendCodeTimer(
    timeLeft: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.resend_code_time_left, timeLeft),
        modifier = modifier,
        color = colorResource(R.color.text_secondary_on_white),
        textAlign = TextAlign.Center,
        style = BodyText.Regular.small,
    )
}

@Composable
fun TextLinkButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.black_content)),
    ) {
        Text(text = stringResource(R.string.resend_code_title))
    }
}

/**
 * The Text is always composed and gets empty text when hidden, so it stays in the layout whether
 * or not the error shows.
 */
@Composable
fun WrongCodeError(
    isVisible: Boolean,
    modifier: Modifier,
) {
    Text(
        text = if (isVisible) stringResource(R.string.wrong_code) else "",
        modifier = modifier,
        color = colorResource(R.color.red_error),
        style = BodyText.Regular.small,
    )
}

/**
 * Rounded phone field whose border turns red when isError is set. The inner call gets the mask's
 * digit count as maxLength and onFocused as its onDone.
 */
@Composable
fun PhoneInputField(
    value: String,
    isError: Boolean,
    onFocused: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Number of digits the phone mask holds
    val maxLength = remember { "## ###-##-##".filter { it == '#' }.length }

    Surface(
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        color = colorResource(R.color.light_field_primary_rest),
        border = if (isError) BorderStroke(1.dp, colorResource(R.color.red_error)) else null,
    ) {
        // Non-digit characters are removed before forwarding, so "90 123-45-67" would reach
        // onValueChange as "901234567". The mask "## ###-##-##" gives a maxLength of 9.
        PhoneInputField(
            value = value,
            onValueChange = { str -> onValueChange(str.filter { it.isDigit() }) },
            maxLength = maxLength,
            onDone = onFocused,
        )()
    }
}

/**
 * Code field that accepts digits only. Input is stripped of non-digits and cut to maxLength, and
 * the field is 39 dp wide per digit. Dots to the right mark each digit still missing. isError
 * turns the digits red and shows the wrong-code text underneath.
 */
@Composable
fun CodeInputField(
    value: String,
    maxLength: Int,
    isError: Boolean,
    onFocused: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val nonDigits = Regex("[^0-9]")
    val focusManager = LocalFocusManager.current

    Column(modifier = modifier) {
        Box {
            BasicTextField(
                value = value,
                onValueChange = {
                    val clearText = nonDigits.replace(it, "").take(maxLength)
                    onValueChange(clearText)
                    if (it.length > maxLength) {
                        // This checks the raw input, not the cleaned text, so non-digits count
                        // toward the length. With maxLength 6, pasting "12-34-56" (8 characters)
                        // forwards "123456" and moves focus down. Typing exactly six digits does
                        // not move focus.
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                },
                modifier = Modifier
                    .width(39.dp * maxLength)
                    .onFocusChanged {
                        // onFocusChanged also fires on focus loss, so this check limits onFocused
                        // to gaining focus.
                        if (it.isFocused) {
                            onFocused()
                        }
                    },
                textStyle = DigitText.large.copy(
                    color = colorResource(if (isError) R.color.red_error else R.color.black_content),
                    fontSize = 38.sp,
                    fontFeatureSettings = "tnum",
                    letterSpacing = 14.sp,
                    lineHeight = 46.sp,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                cursorBrush = SolidColor(Color.Transparent),
            )

            // One dot for every digit that is still missing
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp),
            ) {
                // (1..n).count() is n for n ≥ 1 and 0 when the range is empty. With maxLength 6
                // and 4 digits entered, 2 dots show. If the value is longer than maxLength, the
                // difference is negative and no dots show.
                repeat((1..(maxLength - value.length)).count()) {
                    // Each AuthDivider adds a spacer, a dot and a spacer to this Row.
                    AuthDivider(Modifier.align(Alignment.CenterVertically))
                }
            }
        }

        WrongCodeError(
            isVisible = isError,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 5.dp),
        )
    }
}

/**
 * Full-width, 52 dp tall button with no elevation. isLoading both disables it and is passed to
 * ButtonLabel.
 */
@Composable
fun SubmitButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Disabled while isLoading is true, so repeated taps send no extra OnContinueClick.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        enabled = !isLoading,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.button_color),
            contentColor = colorResource(R.color.white),
        ),
    ) {
        // The result of ButtonLabel is invoked with this button's RowScope as its receiver.
        ButtonLabel(loading = isLoading)(this)
    }
}

/**
 * Root of the sign-in dialog. Both the events collector and the timer cancellation are keyed on
 * Unit. They are set up once and persist across switches between EnterPhoneNumber and
 * EnterOtpCode.
 */
@Composable
fun AuthDialog(
    state: AuthState,
    events: Flow<AuthEffect>,
    onSignInAction: (SignInAction) -> Unit,
    onVerifyAction: (VerifyCodeAction) -> Unit,
    onDismissRequest: () -> Unit,
    onAuthFinished: () -> Unit,
    openPolicyUsage: () -> Unit,
) {
    // Remembered so that SnackbarHostScreen and the effect collector use the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Counts down the minute before a new code may be requested
    val timer = remember {
        // Ticks once a second for 60 s. Each tick reports whole seconds left, rounded down, e.g.
        // 59400 ms becomes 59. onFinish reports zero seconds left.
        object : CountDownTimer(60000L, 1000L) {
            /**
             * remember has no keys, so the timer keeps the onVerifyAction from the first
             * composition. Lambdas passed in later compositions are not used by the ticks.
             */
            override fun onTick(millisUntilFinished: Long) {
                onVerifyAction(
                    VerifyCodeAction.UpdateResendCodeTimeLeft((millisUntilFinished / 1000).toInt())
                )
            }

            /**
             * Sends exactly 0, the value AuthForm checks before replacing the countdown with the
             * text button.
             */
            override fun onFinish() {
                onVerifyAction(VerifyCodeAction.UpdateResendCodeTimeLeft(0))
            }
        }
    }

    // Dialog calls onDismissRequest on back press or an outside tap, and the close icon calls the
    // same lambda.
    Dialog(onDismissRequest = onDismissRequest) {
        // unbounded = true lets the content measure taller than the incoming maximum height.
        Box(modifier = Modifier.wrapContentHeight(unbounded = true)) {
            val title = when (state) {
                is AuthState.EnterPhoneNumber -> stringResource(R.string.enter_phone_number)
                is AuthState.EnterOtpCode -> stringResource(R.string.enter_code)
            }
            val description = when (state) {
                is AuthState.EnterPhoneNumber -> buildAnnotatedString {
                    append(stringResource(R.string.will_send_sms_with_code))
                }

                is AuthState.EnterOtpCode -> buildAnnotatedString {
                    // The message is filled with codeLength and login. Then the first occurrence
                    // of login in the resulting text is made semibold.
                    val text = stringResource(
                        R.string.auth_dialog_sent_code_description,
                        state.codeLength,
                        state.login,
                    )
                    append(text)
                    // If the formatted text does not contain login verbatim, indexOf returns -1
                    // and no span is added. If login starts at index 10 and has 5 characters,
                    // characters 10 to 14 are bold.
                    val start = text.indexOf(state.login)
                    if (start >= 0) {
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.SemiBold),
                            start,
                            start + state.login.length,
                        )
                    }
                }
            }

            // AuthForm enters composition only when the state becomes EnterOtpCode, so its effect
            // starts the timer at that switch.
            AuthDialogBodyContent(
                title = title,
                description = description,
                onDismiss = onDismissRequest,
            ) {
                when (state) {
                    is AuthState.EnterPhoneNumber -> PolicyBlock(
                        state = state,
                        onSignInAction = onSignInAction,
                        onPolicyClick = openPolicyUsage,
                    )

                    is AuthState.EnterOtpCode -> AuthForm(state, timer, onVerifyAction)
                }
            }

            // Placed after the body in the Box, so snackbars are drawn over the dialog content.
            SnackbarHostScreen(snackbarHostState)
        }
    }

    // Read during composition and handed to the collector, which uses it to look up error strings.
    val context = LocalContext.current

    // Keyed on Unit, so one collector is built with the first composition's timer, snackbar host
    // and onAuthFinished. The collection is cancelled when AuthDialog leaves composition.
    LaunchedEffect(key1 = Unit) {
        events.collect(
            AuthDialogEventCollector(
                snackbarHostState,
                context,
                timer,
                onAuthFinished,
            )
        )
    }

    // Cancelling here stops ticks from sending UpdateResendCodeTimeLeft after the dialog has left
    // composition.
    DisposableEffect(key1 = Unit) {
        val disposable =
            object : DisposableEffectResult { override fun dispose() { timer.cancel() } }
        disposable
    }
}

/**
 * Phone-entry step: phone field, an optional format hint, the continue button and a tappable
 * policy line. The field's onFocused sends OnCheckboxClick and edits send UpdatePhone. The button
 * sends OnContinueClick and shows loading while isPending is set.
 */
@Composable
fun ColumnScope.PolicyBlock(
    state: AuthState.EnterPhoneNumber,
    onSignInAction: (SignInAction) -> Unit,
    onPolicyClick: () -> Unit,
) {
    PhoneInputField(
        value = state.phone,
        isError = state.isPhoneErrorVisible,
        onFocused = { onSignInAction(SignInAction.OnCheckboxClick) },
        onValueChange = { onSignInAction(SignInAction.UpdatePhone(it)) },
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth(),
    )

    // The format hint shows only while isPhoneErrorVisible is set, the same flag that turns the field border
    // red.
    if (state.isPhoneErrorVisible) {
        Text(
            text = stringResource(R.string.wrong_phone_format),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.red_error),
            style = BodyText.Regular.small,
        )
    }

    SubmitButton(
        onClick = { onSignInAction(SignInAction.OnContinueClick) },
        isLoading = state.isPending,
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The link text is inserted into the agreement string and then found again with indexOf. Only
    // that span gets the link_rest color, but the whole Text is the click target. indication =
    // null means a tap shows no ripple.
    Text(
        text = buildAnnotatedString {
            val link = stringResource(R.string.auth_dialog_auth_policy_and_terms_link)
            val agreement = stringResource(R.string.auth_dialog_auth_policy_agreement, link)
            append(agreement)
            val start = agreement.indexOf(link)
            if (start >= 0) {
                addStyle(
                    SpanStyle(color = colorResource(R.color.link_rest)),
                    start,
                    start + link.length,
                )
            }
        },
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onPolicyClick() },
            ),
        textAlign = TextAlign.Center,
        style = BodyText.Regular.small,
    )
}

/**
 * White card with 24 dp corners. It stacks, in order, a close icon that calls onDismiss, the
 * title, the optional description and the caller's column content.
 */
@Composable
fun AuthDialogBodyContent(
    title: String,
    description: AnnotatedString? = null,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.white), RoundedCornerShape(24.dp))
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
    ) {
        Column {
            // tint = Color.Unspecified draws the drawable in its own colors.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_fill),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onDismiss)
                    .clip(CircleShape)
                    .align(Alignment.End),
                tint = Color.Unspecified,
            )

            Text(
                text = title,
                style = TitleText.Bold.medium,
            )

            // The description is skipped only when null. AuthDialog always passes one.
            if (description != null) {
                Text(
                    text = description,
                    style = BodyText.Regular.small,
                )
            }

            content()
        }
    }
}

/**
 * Adds three siblings to the caller's layout: a 15.2 dp spacer, an 8 dp gray dot and another 15.2
 * dp spacer. Each missing digit therefore takes 15.2 + 8 + 15.2 = 38.4 dp of width.
 */
@Composable
fun AuthDivider(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, the Row's vertical centering in CodeInputField, applies to this
    // spacer and the dot but not to the last spacer.
    Spacer(modifier = modifier.width(15.2.dp))

    Box(
        modifier = modifier
            .size(8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.gray_90)),
    )

    Spacer(modifier = Modifier.width(15.2.dp))
}
