/*
 * Writes a date picked in DatePickerSheet into ProfileFragment: the tag becomes the birthdate text
 * and the amount becomes selectedAmount.
 */
package app.profile

import app.sheet.DatePickerSheet

class AmountSelectionListener(private val fragment: ProfileFragment) :
    DatePickerSheet.DateSelectListener {
    override fun onDateSelected(amount: Long, tag: String) {
        fragment.binding.birthdateSpinner.editText.setText(tag)
        fragment.selectedAmount = amount
    }
}
