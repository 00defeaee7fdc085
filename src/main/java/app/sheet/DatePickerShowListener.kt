package app.sheet

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import uz.uzum.app.R

/** Gives the date picker's buttons the app's button colour once the dialog is shown. */
class DatePickerShowListener(
    private val sheet: DatePickerSheet,
    private val dialog: DatePickerDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val color = ContextCompat.getColor(sheet.requireContext(), R.color.button_color)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
