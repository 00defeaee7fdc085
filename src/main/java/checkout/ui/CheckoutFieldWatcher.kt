/*
 * Recomputes on each keystroke in the watched field whether the checkout pay buttons appear
 * active. It looks up the surname, name and phone inputs inside the given view and clears the
 * error on the target field. It then combines their contents with flags from FormValidator.
 */
package checkout.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText
import app.checkout.FormValidator
import uz.uzum.app.R

class CheckoutFieldWatcher(
    private val view: View,
    private val target: Any,
    private val state: FormValidator
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val surnameCustomEt = view.findViewById<CheckoutEditText>(R.id.surname_custom_et)
        val surnameEt = surnameCustomEt.editText
        val nameCustomEt = view.findViewById<CheckoutEditText>(R.id.name_custom_et)
        val nameEt = nameCustomEt.editText
        val phoneCustomEt = view.findViewById<CheckoutEditText>(R.id.phone_custom_et)
        val phoneEt = phoneCustomEt.editText
        val payByCard = view.findViewById<Button>(R.id.pay_by_card)
        val payByDolyame = view.findViewById<View>(R.id.pay_by_dolyame)
        // target must be a CheckoutEditText, or this cast throws.
        val textEditView = target as CheckoutEditText
        textEditView.setError(null)
        // Surname and name must be non-empty and the phone at least 10 characters, so a
        // 9-character phone keeps both buttons off. Without delivery only valid and hasPhone
        // matter; with delivery, address, zip and city are also required.
        val enabled = surnameEt.text.toString() != "" && nameEt.text.toString() != "" && (phoneEt.text.toString()).length >= 10 &&
                (if (!state.hasDelivery) (state.valid && state.hasPhone) else (state.valid && state.hasAddress && state.hasZip && state.hasCity && state.hasPhone))
        // Only the activated state changes; whether the buttons are enabled for clicks is left
        // untouched.
        payByCard.isActivated = enabled
        payByDolyame.isActivated = enabled
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
