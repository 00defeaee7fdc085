/*
 * Wraps a CheckoutFragment in small no-argument callbacks, one per checkout field. Each
 * focus-gained callback goes through logInputActivated and differs only in the widget name it
 * logs. Each focus-lost callback reads the field's current text from the fragment's binding,
 * checks it with Validators and sets the field's error to a string resource or to null. They read
 * fragment.binding when called, so they rely on it being set when the focus change fires.
 */
package checkout

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import uz.uzum.app.R
import validators.Validators

/**
 * The checkout fields' focus callbacks. A field taking focus is logged as an activated input of
 * its widget (the logger buffers it until the screen stops); a recipient field losing focus shows
 * the same error the pay button shows for it, or clears it once the value is valid.
 */
private fun CheckoutFragment.logInputActivated(widget: CheckoutWidgetName) =
    analyticsViewModel.logger.logCheckoutEvent(EventTypes.INPUT_ACTIVATED, widget)

/**
 * The promo field logs its activation under PROMOCODE, and it has no focus-lost check here.
 */
class PromoFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.PROMOCODE)
}

class SurnameFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.ORDER_RECIPIENT_SURNAME)
}

class NameFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.ORDER_RECIPIENT_NAME)
}

class PhoneFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.ORDER_RECIPIENT_PHONE)
}

class ApartmentFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.DELIVERY_ADDRESS_APPARTMENT)
}

class EntranceFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.DELIVERY_ADDRESS_ENTRANCE)
}

class FloorFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.DELIVERY_ADDRESS_FLOOR)
}

/**
 * The intercom field logs under the DELIVERY_ADDRESS_BUZZER widget name, so analytics counts it as
 * the buzzer input.
 */
class IntercomFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.DELIVERY_ADDRESS_BUZZER)
}

class CommentFocusListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.logInputActivated(CheckoutWidgetName.DELIVERY_ADDRESS_COMMENT)
}

class SurnameFocusLostListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        val field = fragment.binding.surnameCustomEt
        // A null error clears any message the field showed, and a name that fails isValidName gets
        // the surname length message instead.
        field.setError(
            if (Validators.isValidName(field.text)) null
            else fragment.getString(R.string.last_name_must_be_between_1_and_30_characters)
        )
    }
}

class NameFocusLostListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        val field = fragment.binding.nameCustomEt
        // This uses the same isValidName check as the surname, and only the message differs.
        field.setError(
            if (Validators.isValidName(field.text)) null
            else fragment.getString(R.string.name_length_must_be_between_1_and_30_characters)
        )
    }
}

class PhoneFocusLostListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        val field = fragment.binding.phoneCustomEt
        // The phone text goes through isValidPhone rather than the name check, and a valid number
        // removes the error.
        field.setError(
            if (Validators.isValidPhone(field.text)) null
            else fragment.getString(R.string.please_enter_a_valid_phone_number)
        )
    }
}
