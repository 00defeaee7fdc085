/*
 * Prefills the recipient's surname and first name from the user's saved info, without overwriting
 * anything already typed.
 */
package app.checkout3

import ru.mivevik.data.models.order.UserInfoResponsePayload

class ViewModelGetter(private val fragment: CheckoutFragment) : (UserInfoResponsePayload?) -> Unit {
    /**
     * The saved contacts fill the recipient's empty name fields; a missing payload changes
     * nothing.
     */
    override fun invoke(info: UserInfoResponsePayload?) {
        if (info == null) return
        val binding = fragment.binding
        // The field is tested for empty but the saved value for blank, so a saved name made only
        // of spaces is never copied in.
        if (binding.surnameCustomEt.editText.text.isNullOrEmpty() && !info.lastname.isNullOrBlank()) {
            binding.surnameCustomEt.editText.setText(info.lastname)
        }
        if (binding.nameCustomEt.editText.text.isNullOrEmpty() && !info.firstname.isNullOrBlank()) {
            binding.nameCustomEt.editText.setText(info.firstname)
        }
    }
}
