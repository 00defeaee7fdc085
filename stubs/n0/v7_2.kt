// Thin names for Compose Material TextKt under the obfuscated name n0.v7_2, in the source form:
// c = Text(AnnotatedString, ...).
package n0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object v7_2 {
    @Composable
    fun c(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(text, modifier = modifier, textAlign = textAlign, style = style)
}
