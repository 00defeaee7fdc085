/*
 * Watches a CheckoutEditText: it raises the hint once text appears while the hint is still low,
 * and it clears the field's error on every edit.
 */
package app.ui.checkout2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import app.util2.CoreUtils
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText

class CheckoutEditTextWatcher(
    private val editText: CheckoutEditText,
    private val context: Context
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (!(editable == null || editable.length == 0)) {
            val hint = editText.binding.hint
            val layoutParams = hint.getLayoutParams()
            val topMargin: Int
            val marginLayoutParams =
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            topMargin = marginLayoutParams?.topMargin ?: 0
            // A margin above dpToPx(12) means the hint is still low. For example, at dpToPx(19)
            // typing raises it, and at dpToPx(11) nothing happens; params without margins read as
            // 0 and never trigger it.
            if (topMargin > CoreUtils.dpToPx(context, 12)) {
                val hint = editText.binding.hint
                val error = editText.binding.error
                editText.animateHint(hint, error)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // onTextChanged runs on each change before afterTextChanged, so the error is cleared as
        // soon as the text changes.
        editText.setError(null)
    }
}
