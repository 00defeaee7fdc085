/*
 * Fills the recipient name, surname and phone fields from the view model state when called with
 * status 1, and does nothing for any other status, null included. Each field is passed through
 * setTextIfCurrentIsNullOrEmpty, and the phone gets a leading plus sign. An auto-filled analytics
 * event is logged for each value that is not blank.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes

class AutoFillLambda(
    private val fragment: CheckoutFragment
) : (Int?) -> Unit {

    override fun invoke(status: Int?) {
        with(fragment) {
            if (status == 1) {
                val lastState = viewModel.state
                val name = lastState.name
                val surname = lastState.surname
                val verifiedPhone = viewModel.state.verifiedPhone
                with(binding) {
                    nameEditText.setTextIfCurrentIsNullOrEmpty(name)
                    surnameEditText.setTextIfCurrentIsNullOrEmpty(surname)
                    phoneEditText.setTextIfCurrentIsNullOrEmpty("+$verifiedPhone")
                }
                // Only fields that actually received a value are reported as auto-filled
                with(checkoutAnalytics.logger) {
                    if (!name.isNullOrBlank()) {
                        logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.ORDER_RECIPIENT_NAME)
                    }
                    if (!surname.isNullOrBlank()) {
                        logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.ORDER_RECIPIENT_SURNAME)
                    }
                    if (!verifiedPhone.isNullOrBlank()) {
                        logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.ORDER_RECIPIENT_PHONE)
                    }
                }
                // Runs only after the fields have been set, so it acts on their new contents.
                validateAndSubmit()
            }
        }
    }
}
