package orderpayment

import android.content.DialogInterface

/**
 * The OK button of the order payment's error alert: closes the alert.
 */
internal class ErrorOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
