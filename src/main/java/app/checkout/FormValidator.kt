/*
 * Decides whether a checkout form is complete from a list of text inputs plus boolean flags that
 * the caller sets from outside. updateValidity stores the answer of allFieldsFilled in valid, so
 * the flags must be updated before it is called.
 */
package app.checkout

import com.google.android.material.textfield.TextInputEditText

class FormValidator(inputs : ArrayList<TextInputEditText>) {
    val inputs: List<TextInputEditText> = inputs
    var valid = false
    var hasDelivery = false
    var hasEmail = false
    var hasAddress = false
    var hasZip = false
    var hasCity = false
    var hasPhone = false
    var dateSelected = false
    var timeSelected = false
    var addressFilled = false
    var districtSelected = false
    var districtVisible = false

    // Without delivery only the phone is required besides the filled inputs
    fun allFieldsFilled(): Boolean {
        var filled = true
        for (input in inputs) {
            // An input counts as empty only when its text is exactly the empty string. A space
            // counts as filled, and one empty input is enough to fail.
            if (input.text.toString() == "") filled = false
        }
        return if (!hasDelivery) {
            filled && hasPhone
        } else {
            // With delivery, the email, address, zip, city and phone flags must all be true as
            // well.
            filled && hasEmail && hasAddress && hasZip && hasCity && hasPhone
        }
    }

    fun updateValidity() {
        if (allFieldsFilled()) {
            valid = true
        } else {
            valid = false
        }
    }
}
