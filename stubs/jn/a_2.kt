package jn

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kn.c_2 as Mask
import ln.a_2 as CaretString

/**
 * Stand-in for input-mask-android's MaskedTextChangedListener (the library is not served): a
 * TextWatcher that keeps [field]'s text in the shape of [format] and hands the extracted value to
 * [valueListener]. Only the primary format is used; [e] is the autocomplete flag, [b] picks the mask.
 */
open class a_2(
    format: String,
    affineFormats: List<String>,
    customNotations: List<Any?>,
    affinityCalculationStrategy: kn.a_2,
    autocomplete: Boolean,
    autoskip: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: a_3?,
) : TextWatcher {

    /** ValueListener: the extracted value, the formatted text and whether the mask is filled. */
    interface a_3 {
        fun a(extractedValue: String, formattedValue: String, complete: Boolean)
    }

    private val mask = Mask(format)
    @JvmField val e: Boolean = autocomplete
    private var deleting = false
    private var editing = false

    fun b(text: CaretString): Mask = mask

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        deleting = before > 0 && count == 0
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editing) return
        editing = true
        val text = field.text.toString()
        val caret = field.selectionEnd.coerceIn(0, text.length)
        val caretString = CaretString(text, caret, CaretString.a_3.b_2(e && !deleting))
        val result = b(caretString).a(caretString)
        if (result.a.a != text) {
            field.setText(result.a.a)
            field.setSelection(result.a.b.coerceIn(0, field.text.length))
        }
        editing = false
        valueListener?.a(result.b, result.a.a, result.c)
        listener?.afterTextChanged(editable)
    }
}
