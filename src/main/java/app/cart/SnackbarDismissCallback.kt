/*
 * Runs the given callback on every snackbar dismissal except one caused by tapping the snackbar's
 * action button.
 */
package app.cart

import com.google.android.material.snackbar.Snackbar

class SnackbarDismissCallback(
    val callback: () -> Unit
) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        if (event != DISMISS_EVENT_ACTION) {
            callback()
        }
    }
}
