package app.profile

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.sheet.DatePickerSheet

/**
 * A tap on the profile's birth date field opens the date picker at the date chosen so far; the
 * picked date comes back through [AmountSelectionListener]. Every touch is consumed, so the field
 * opens nothing of its own.
 */
class CartCharacteristic(private val fragment: ProfileFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            val sheet = DatePickerSheet()
            sheet.arguments = Bundle().apply { putLong("chosenDate", fragment.selectedAmount) }
            sheet.listener = AmountSelectionListener(fragment)
            sheet.show(fragment.parentFragmentManager, "DatePickerSheet")
        }
        return true
    }
}
