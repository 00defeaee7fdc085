/*
 * Shows the platform date picker as a dialog. It starts from the epoch millis in the "chosenDate"
 * argument and can use an optional theme from "customStyle". When the user confirms, the shared
 * calendar is updated and the listener receives the millis along with a label from a formatter
 * resolved through Koin.
 */
package app.sheet

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import app.util2.CoreUtils
import datetime.DateLabelFormatter
import java.util.Calendar

class DatePickerSheet : DialogFragment(), DatePickerDialog.OnDateSetListener {

    var listener: DateSelectListener? = null
    private val calendar: Calendar = Calendar.getInstance()

    private val formatter by lazy {
        CoreUtils.getKoinScope(this)
            .get<DateLabelFormatter>()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A value of -1 means no custom style, so the default-theme constructor below is used.
        var customStyle = -1
        var selectedDate = 0L
        arguments?.let {
            customStyle = it.getInt("customStyle", -1)
            selectedDate = it.getLong("chosenDate")
        }

        // If "chosenDate" is missing it reads as 0, so the picker opens at epoch zero in the
        // device's time zone.
        calendar.timeInMillis = selectedDate

        val year = calendar.get(Calendar.YEAR)
        // Calendar months count from zero, and DatePickerDialog uses the same numbering, so the
        // value is passed on unchanged.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = if (customStyle != -1) {
            DatePickerDialog(
                requireContext(),
                customStyle,
                this,
                year,
                month,
                day
            )
        } else {
            DatePickerDialog(
                requireContext(), this,
                year, month, day
            )
        }

        dialog.setOnShowListener(DatePickerShowListener(this, dialog))

        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Without a listener the pick is ignored. Only year, month and day change, so the time of
        // day carries over from chosenDate.
        listener?.let { listener ->
            calendar.set(Calendar.YEAR, year)
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day

            val epochMillis = calendar.timeInMillis

            listener.onDateSelected(epochMillis, formatter.formatDate(epochMillis))
        }
    }

    fun interface DateSelectListener {
        fun onDateSelected(epochMillis: Long, formattedDate: String)
    }

}
