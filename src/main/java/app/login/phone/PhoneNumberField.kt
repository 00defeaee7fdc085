/*
 * Draws a single-line phone input: a fixed "+998 " prefix, then a text field that shows text
 * through MaskedPhoneTransformation. Each edit passes through TextLimitHandler, built from the
 * non-digit regex, maxLength and the focus manager, before it reaches onValueChange. Focus changes
 * go to a remembered FocusChangeHandler that wraps onFocused, and the keyboard's Done action runs
 * FocusResetHandler. The prefix and the field both use TextStyles18.title at 20.sp.
 */
package app.login.phone

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.testing.testId
import app.ui.textstyle.TextStyles18
import phone.mask.MaskedPhoneTransformation

@Composable
fun PhoneNumberField(
    onFocused: () -> Unit,
    text: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
        val focusManager = LocalFocusManager.current
        val textStyle = TextStyles18.title

        // The prefix is a separate Text, so it never appears in text or in any value passed to
        // onValueChange.
        Text("+998 ", style = textStyle.copy(fontSize = 20.sp))

        // A new FocusChangeHandler is made only when onFocused changes; otherwise the remembered
        // one is reused.
        val focusHandler = remember(onFocused) { FocusChangeHandler(onFocused) }

        // "tnum" turns on the OpenType tabular-figures feature, which makes every digit the same
        // width so the masked number does not shift while digits are typed.
        BasicTextField(
            value = text,
            // Built from the same focusManager that the keyboard actions use.
            onValueChange = TextLimitHandler(onValueChange, REGEX_NON_DIGIT, maxLength, focusManager),
            modifier = Modifier.testId("phone_number_field").fillMaxWidth().onFocusChanged(focusHandler),
            textStyle = textStyle.copy(fontSize = 20.sp, fontFeatureSettings = "tnum"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            keyboardActions = KeyboardActions(onDone = FocusResetHandler(focusManager)),
            singleLine = true,
            visualTransformation = MaskedPhoneTransformation(),
        )
    }
}

/**
 * Matches any one character outside 0-9; in "+998 90", for example, it matches '+' and the space.
 */
private val REGEX_NON_DIGIT = Regex("[^0-9]")
