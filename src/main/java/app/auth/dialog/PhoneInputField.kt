/*
 * Draws the phone entry row: a fixed prefix label followed by a single-line text field using the
 * phone keyboard. Each edit goes through PhoneInputChangeHandler, which strips non-digits, cuts
 * the result to maxLength and moves focus down once it is full. The masked transformation changes
 * only how the digits are shown, not the value passed to onValueChange. Gaining focus calls
 * onDone, and the keyboard's Done action clears focus.
 */
package app.auth.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import phone.mask.MaskedPhoneTransformation
import typography.CaptionStyles

internal class PhoneInputField(
    private val onDone: () -> Unit,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val maxLength: Int,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Matches any character that is not an ASCII digit, so pasted spaces or dashes are
            // removed before the value reaches onValueChange.
            val regex = Regex("[^0-9]")
            val focusManager = LocalFocusManager.current
            Text(
                "+998 ",
                style = CaptionStyles.caption.copy(fontSize = 20.sp),
            )
            // Remembered per onDone, so recomposition reuses the same focus listener until that
            // callback changes.
            val focusHandler = remember(onDone) { OnFocusChangedHandler(onDone) }
            BasicTextField(
                value = value,
                onValueChange = PhoneInputChangeHandler(onValueChange, regex, maxLength, focusManager),
                modifier = Modifier.fillMaxWidth().onFocusChanged(focusHandler),
                // Tabular figures keep the digits aligned while typing.
                textStyle = CaptionStyles.caption.copy(fontSize = 20.sp, fontFeatureSettings = "tnum"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(onDone = ClearFieldHandler(focusManager)),
                singleLine = true,
                visualTransformation = MaskedPhoneTransformation(),
            )
        }
    }
}
