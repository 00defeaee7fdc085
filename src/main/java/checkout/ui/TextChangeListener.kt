/*
 * Adapts TextWatcher to a single no-argument callback that runs after each text change; the other
 * two hooks do nothing.
 */
package checkout.ui

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(
    private val onChanged: () -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        onChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
