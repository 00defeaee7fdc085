/*
 * Formats phone input for a Compose text field: mask separators are inserted between typed
 * symbols, and unfilled '#' slots trail as placeholder digits in another colour. Cursor offsets
 * are mapped both ways by counting '#' slots in the mask.
 */
package phone.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.events2.x_2
import kotlin.math.absoluteValue

class MaskedPhoneTransformation : VisualTransformation {

    private val mask = "## ###-##-##"
    private val placeholder = "0"
    /**
     * Indices of the non-'#' characters, 2, 6 and 9 here, so its size is 3.
     */
    private val digitPositions = mask.indices.
        filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        // Input cut to 12 - 3 = 9 characters, so the formatted text never outgrows the mask.
        val initialText = text.text.let { txt ->
            if (txt.length >= mask.length - digitPositions.size) txt.substring(0 until
                mask.length - digitPositions.size)
            else txt
        }
        val formattedText = AnnotatedString.Builder().run {
            var digState = 0
            for(symPos in 0..<initialText.length) {
                val symb = initialText[symPos]
                // Separators due at the current index go first, e.g. for "123" a space is placed
                // at index 2 before the third symbol.
                while(digitPositions.contains(digState))
                    append(mask[digState++])
                append(symb)
                ++digState
            }
            pushStyle(SpanStyle(color = x_2.c))
            // Empty input shows nothing; otherwise the tail after the typed part, e.g. the 8 chars
            // "##-##-##" after "12 3", becomes "00-00-00".
            if (initialText.isNotEmpty()) {
                // Fill the rest of the mask with the placeholder digit
                append(mask.takeLast(
                    mask.length - length
                ).replace("#", placeholder))
            }
            toAnnotatedString()
        }
        val offsetMapping = object : OffsetMapping {
            // E.g. ind 4 covers "## #", giving 3 slots, capped at the untruncated input length.
            override fun transformedToOriginal(ind: Int) =
                mask.take(ind.absoluteValue).count {
                    it == '#'
                }.coerceAtMost(text.length)

            // Returns one past the mask index of the count-th '#' slot, e.g. count 3 finds slot
            // index 3 and yields 4.
            override fun originalToTransformed(ind: Int) = ind.absoluteValue.let { count ->
                if(count == 0) 0 else {
                    var order = 0
                    var mask = mask
                    val len = mask.length
                    for (symPos in 0..<len) {
                        if (mask[symPos] == '#') order++
                        if (order >= count) {
                            mask = mask.substring(0, symPos)
                            break
                        }
                    }
                    mask.length + 1
                }
            }
        }
        return TransformedText(formattedText, offsetMapping)
    }
}
