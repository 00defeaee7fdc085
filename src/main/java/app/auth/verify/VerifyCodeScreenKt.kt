/*
 * Composes the code verification page from a VerifyCodeState: a description built around the
 * login, a digits-only code field and a resend area, all inside the sign-in scaffold. State comes
 * in, and every user input leaves as a VerifyCodeAction through onAction. Effects arrive on the
 * events flow, and HandleEvents passes them to an EventCollector, which may itself call onAction;
 * for example, its timer sends UpdateResendCodeTimeLeft, and ResendCodeSection reads
 * resendCodeTimeLeft from state. handleCloseOrFinish either runs a callback or finishes the
 * activity with a result code, depending on who started it.
 */
package app.auth.verify

import android.app.Activity
import android.content.Context
import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.signin.SignInScaffold
import app.testing.testId
import app.verifycode2.VerifyCodeAction
import app.verifycode2.VerifyCodeEffect
import app.verifycode2.VerifyCodeState
import app.verifycode2.VerifyCodeType
import kotlinx.coroutines.flow.Flow
import textstyles.CaptionTextStyles
import textstyles.HeadlineTextStyles
import textstyles.ParagraphTextStyles
import uz.uzum.app.R

/**
 * The screen keeps no state of its own except the snackbar host, which is shared by the scaffold
 * and the effect collector; everything shown comes from state.
 */
@Composable
fun VerifyCodeScreen(
    state: VerifyCodeState,
    events: Flow<VerifyCodeEffect>,
    onAction: (VerifyCodeAction) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyboard height is in pixels and is converted to dp, then 16 dp is added; for example, 600
    // px at density 2 gives 316 dp. Both the field box and the resend section use it as bottom
    // padding so they sit above the keyboard.
    val maxPaddingPx = LocalDensity.current.run { state.keyboardHeight.toDp() } + 16.dp

    val type = state.type
    val title: Int = type.titleId
    val description: AnnotatedString = buildAnnotatedString {
        append(stringResource(R.string.sent_code_description, stringResource(type.descriptionId), state.login))
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
            // An empty login also passes all(), so it takes the phone-number branch.
            val phoneNumber = if (state.login.all(Char::isDigit)) {
                when (type) {
                    // Digits-only logins are formatted with Uzbek region rules and given a leading
                    // plus sign.
                    VerifyCodeType.SIGN_IN -> "+" + PhoneNumberUtils.formatNumber(state.login, "UZ")
                }
            } else {
                state.login
            }
            // Non-breaking spaces keep the bold number on one line when the description wraps.
            append(phoneNumber.replace(' ', '\u00A0'))
        }
        append(stringResource(R.string.sent_code_description_ending))
    }

    val resendClick = { onAction(VerifyCodeAction.Resend) }

    SignInScaffold(
        toolbarTitle = title,
        title = R.string.enter_code,
        annotatedDescription = description,
        backButtonTestTag = "back_to_login",
        snackbarHostState = snackbarHostState,
        onBack = resendClick,
        onClose = state.onClose,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = maxPaddingPx),
            ) {
                // The requester is remembered so the same instance stays attached to the field
                // across recompositions.
                val focusRequester = remember { FocusRequester() }
                Text(
                    text = stringResource(R.string.change_phone_number),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .clickable { onAction(VerifyCodeAction.Resend) },
                    color = colorResource(R.color.link_rest),
                    style = CaptionTextStyles.CaptionStyleSet.regular,
                )
                // The field is centered in the box, and its digit count comes from the verify
                // type.
                CodeInputField(
                    value = state.code,
                    codeLength = state.type.codeLength,
                    isError = state.isWrongCodeErrorVisible,
                    onFocus = { onAction(VerifyCodeAction.Retry) },
                    onValueChange = { onAction(VerifyCodeAction.UpdateCode(it)) },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .align(Alignment.Center),
                )
                // The Unit key means this runs once, when the box first enters composition, so the
                // field gets focus on arrival. Gaining focus also fires the field's onFocus, which
                // sends Retry.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
        },
        bottomContent = {
            ResendCodeSection(
                state = state,
                bottomPadding = maxPaddingPx,
                onAction = onAction,
            )
        },
    )

    // Effects are collected for as long as the screen stays in composition.
    HandleEvents(
        events = events,
        onAction = onAction,
        snackbarHostState = snackbarHostState,
    )
}

/**
 * seconds is inserted into the resend_code_time_left string as its format argument.
 */
@Composable
fun ResendTimerText(
    seconds: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.resend_code_time_left, seconds),
        modifier = modifier,
        color = colorResource(R.color.text_secondary_on_white),
        textAlign = TextAlign.Center,
        style = ParagraphTextStyles.regular,
    )
}

/**
 * The label is always resend_code; only the click handler and placement vary.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The full name is needed here, because an unqualified TextButton would resolve to this same
    // function and recurse.
    androidx.compose.material.TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.black_content)),
    ) {
        Text(text = stringResource(R.string.resend_code))
    }
}

@Composable
fun WrongCodeText(
    visible: Boolean,
    modifier: Modifier,
) {
    // An empty string still lays out one text line, so the digits above do not shift when the
    // error appears or goes away.
    val text: String = if (visible) stringResource(R.string.wrong_code) else ""
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.red_error),
        style = CaptionTextStyles.CaptionSmallStyleSet.regular,
    )
}

@Composable
fun BoxScope.ResendCodeSection(
    state: VerifyCodeState,
    bottomPadding: Dp,
    onAction: (VerifyCodeAction) -> Unit,
) {
    // The collector's timer sends the whole seconds left and then 0 at the end. When state holds
    // 0, the button replaces the countdown text.
    if (state.resendCodeTimeLeft == 0) {
        TextButton(
            onClick = { onAction(VerifyCodeAction.Close) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomPadding),
        )
    } else {
        ResendTimerText(
            seconds = state.resendCodeTimeLeft,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomPadding),
        )
    }
}

/**
 * This is a controlled field: value comes from the caller, each edit leaves cleaned through
 * onValueChange, and isError only switches the text colour and the message below.
 */
@Composable
fun CodeInputField(
    value: String,
    codeLength: Int,
    isError: Boolean,
    onFocus: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pattern matches any character outside ASCII 0 to 9, and it is rebuilt on every
    // recomposition.
    val nonDigits = Regex("[^0-9]")
    val focusManager = LocalFocusManager.current

    Column(modifier = modifier) {
        Box {
            // Input is cleaned before it reaches onValueChange: non-digits are dropped, then the
            // rest is cut to codeLength. For example, pasting "12-34 56" with codeLength 4 gives
            // "1234". The field shows only the value passed back in, so text reaches the screen
            // only through the caller's state.
            BasicTextField(
                value = value,
                onValueChange = { newValue ->
                    val code = nonDigits.replace(newValue, "").take(codeLength)
                    onValueChange(code)
                    if (code.length == codeLength) {
                        // Once the code is full, focus is released from the field, so the next
                        // focus gain sends onFocus again.
                        focusManager.clearFocus()
                    }
                },
                modifier = Modifier
                    .testId("sms_code_field")
                    .width(39.dp * codeLength)
                    .onFocusChanged { if (it.isFocused) onFocus() },
                textStyle = HeadlineTextStyles.bold.copy(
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
            // Placeholder dots for the digits that are not entered yet
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp),
            ) {
                // The range 1..(codeLength - length) has that many elements, or none once the code
                // is full or longer. For example, codeLength 6 with "12" gives 4 dots,
                // right-aligned after the typed digits.
                repeat((1..codeLength - value.length).count()) {
                    DividerSection(modifier = Modifier.align(Alignment.CenterVertically))
                }
            }
        }
        WrongCodeText(
            visible = isError,
            modifier = Modifier
                .testId("auth_error")
                .align(Alignment.CenterHorizontally)
                .padding(top = 5.dp),
        )
    }
}

/**
 * The LaunchedEffect key is a constant string, so collection starts once, is not restarted by
 * recomposition, and is cancelled when this leaves composition. The EventCollector keeps the
 * context, snackbar host and onAction from the first composition.
 */
@Composable
fun HandleEvents(
    events: Flow<VerifyCodeEffect>,
    onAction: (VerifyCodeAction) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    LaunchedEffect("verifyCodeEvents") {
        events.collect(
            EventCollector(
                context,
                snackbarHostState,
                onAction,
            )
        )
    }
}

fun Context.handleCloseOrFinish(
    onNavigateBack: () -> Unit,
) {
    // The cast throws ClassCastException when the receiver is not an Activity, so this must be
    // called with an activity context.
    val activity = this as Activity
    // Stay in the app unless another activity started this one for a result (test bootstrap excluded)
    if (activity.callingActivity == null ||
        activity.callingActivity?.className?.contains("InstrumentationActivityInvoker\$BootstrapActivity") == true
    ) {
        onNavigateBack()
    } else {
        // The activity that asked for a result receives RESULT_ERROR_EXIT as this one finishes.
        activity.run {
            setResult(RESULT_ERROR_EXIT)
            finish()
        }
    }
}

/**
 * This emits three children into the caller's layout: a 15.2 dp gap, an 8 dp box and another gap,
 * about 38.4 dp per missing digit in the placeholder Row. The passed modifier is applied to the
 * first spacer and the box, so the Row's vertical alignment reaches both.
 */
@Composable
fun DividerSection(
    modifier: Modifier = Modifier,
) {
    Spacer(
        modifier = modifier.width(15.2.dp)
    )
    Box(
        modifier = modifier
            .size(8.dp)
            .clip(RoundedCornerShape(4))
            .background(colorResource(R.color.gray_90)),
    )
    Spacer(
        modifier = Modifier.width(15.2.dp)
    )
}

/**
 * handleCloseOrFinish sets this result code; 7 differs from the platform's RESULT_OK (-1) and
 * RESULT_CANCELED (0).
 */
const val RESULT_ERROR_EXIT = 7
