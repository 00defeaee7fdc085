/*
 * Acts as a mask watcher for an EditText that keeps a fixed prefix at the start of the field. When
 * the text still starts with the prefix, the inherited jn.a_2 handling processes the change.
 * Otherwise the field is reset from a caret string built from the prefix alone, and the caret is
 * placed at the index that result gives.
 */
package unnamed

import android.text.Editable
import android.util.Log
import android.widget.EditText

class MaskedTextWatcher(
    format: String,
    private val editText: EditText,
    valueListener: jn.a_2.a_3?,
    private val prefix: String
) : jn.a_2(
    format,
    emptyList(),
    emptyList(),
    kn.a_2.WHOLE_STRING,
    true, false,
    editText, null,
    valueListener
) {

    override fun afterTextChanged(editable: Editable?) {
        // The text is read from editText, not from the editable argument.
        val value = editText.text.toString()
        val matches = value.startsWith(prefix)
        // Puts the prefix back when the user has removed it.
        if (!matches) {
            // The caret string holds only the prefix, with the caret at its end; for example, a
            // five-character prefix gives caret position 5.
            val caretString = ln.a_2(
                prefix,
                prefix.length,
                ln.a_2.a_3.b_2(e)
            )
            val result: kn.c_2.b_2 = b(caretString).a(caretString)
            editText.setText(result.a.a)
            // setSelection throws IndexOutOfBoundsException if the index is past the text the
            // field actually holds. The error is only logged, so afterTextChanged still returns
            // normally.
            try {
                editText.setSelection(result.a.b)
            } catch (e: IndexOutOfBoundsException) {
                Log.e(
                    "input-mask-android",
                    """
                    
                    WARNING! Your text field is not configured for the MaskedTextChangedListener! 
                    For more information please refer to 
                    
                    InputMask vs. android:inputType and IndexOutOfBoundsException
                    https://github.com/RedMadRobot/input-mask-android#inputmask-vs-androidinputtype-and-indexoutofboundsexception
                    """
                )
            }
        } else {
            // Only text that already starts with the prefix reaches the parent's mask handling.
            super.afterTextChanged(editable)
        }
    }
}
