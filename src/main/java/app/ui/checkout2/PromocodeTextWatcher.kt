/*
 * Watches the promo code field: when text appears while the hint is still low, it asks the input
 * to raise the hint, and then it strips surrounding whitespace from the code.
 */
package app.ui.checkout2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import app.util2.CoreUtils
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput

class PromocodeTextWatcher(private val input: CustomPromocodeInput, private val context: Context) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (!(editable == null || editable.length == 0)) {
            val hint = input.binding.hintText
            val layoutParams = hint.layoutParams
            val marginLayoutParams =
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            // Applies the same low-hint test as the checkout watcher but with a threshold of
            // dpToPx(11); params without margins read as 0 and never animate.
            if ((if (marginLayoutParams != null) marginLayoutParams.topMargin else 0).toFloat() > CoreUtils.dpToPx(
                    context,
                    11
                ).toFloat()
            ) {
                input.animateHint()
            }
        }
        // Leading and trailing whitespace is removed from the entered code
        val trimmedString = editable.toString().trim()
        // setText fires this watcher again with the trimmed text, which already equals its own
        // trim, so the rewrite stops after one pass.
        if (editable.toString() != trimmedString) {
            input.binding.editText.setText(trimmedString)
            // Moves the cursor to the end: " ab " becomes "ab" with the cursor at 2.
            input.binding.editText.setSelection(trimmedString.length)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
