/*
 * Debounces promo code input. onTextChanged clears the input's error and cancels the pending
 * timer. afterTextChanged then schedules the trimmed text for onQueryChanged after 500 ms, so only
 * a pause in typing delivers a query.
 */
package checkout.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput
import java.util.Timer
import java.util.TimerTask

class PromocodeWatcher(
    private val promocodeInput: CustomPromocodeInput,
    private val onQueryChanged: (String) -> Unit
) : TextWatcher {

    private val hintView: ConstraintLayout? = null
    private var debounceTimer: Timer = Timer()

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString()?.trim() ?: ""
        // A fresh Timer is made per edit because a cancelled Timer cannot schedule again. The task
        // cancels its own timer after firing, which ends its thread.
        val timer = Timer()
        debounceTimer = timer
        debounceTimer.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's background thread, not the main thread.
                onQueryChanged(query)
                hintView?.visibility = if (query.isBlank()) View.GONE else View.VISIBLE
                timer.cancel()
            }
        }, 500)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        promocodeInput.setError(null)
        debounceTimer.cancel()
    }
}
