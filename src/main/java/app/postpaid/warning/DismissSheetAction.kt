/*
 * Wraps a DialogFragment as a no-argument callback that dismisses it, allowing state loss.
 */
package app.postpaid.warning

import androidx.fragment.app.DialogFragment

internal class DismissSheetAction(
    private val dialog: DialogFragment
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
