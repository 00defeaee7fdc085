/*
 * Adapts an optional dismissal callback to ResultListener and ignores the result value.
 */
package app.auth.bridge

import app.navigation3.ResultListener
import drabetia.OnDismissed

class LeaveFeedbackCallback(private val callback: OnDismissed?) : ResultListener {

    override fun onResult(result: Any) {
        // With a null callback the result is dropped and nothing runs.
        return callback?.invoke() ?: run {}
    }
}
