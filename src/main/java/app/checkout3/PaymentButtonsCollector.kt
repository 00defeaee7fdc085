/*
 * Shows the one payment button that matches the selected payment method and tells the fragment to
 * update its payment buttons. For each non-null method, every child of the buttons container is
 * hidden first, and then the matching button is made visible. The card method also shows the
 * Google Pay button.
 */
package app.checkout3

import android.view.View
import androidx.core.view.children
import data.payment.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class PaymentButtonsCollector(val fragment: CheckoutFragment) : FlowCollector<PaymentMethod?> {
    override suspend fun emit(value: PaymentMethod?) {
        val binding = fragment.binding

        // Hide all payment buttons before showing the one for the chosen method.
        if (value != null) {
            for (it in binding.buttons.children) {
                it.visibility = View.GONE
            }
        }

        // A null method hides nothing and shows nothing, so the previous buttons stay as they
        // were. A non-null method that is not listed here hides all buttons and skips
        // updatePaymentButtons.
        when (value) {
            PaymentMethod.CARD -> {
                binding.payByCard.visibility = View.VISIBLE
                binding.btnGooglePay.root.visibility = View.VISIBLE
                fragment.updatePaymentButtons(true)
            }
            PaymentMethod.DOLYAME -> {
                binding.payByDolyame.visibility = View.VISIBLE
                fragment.updatePaymentButtons(true)
            }
            PaymentMethod.UZCARD -> {
                fragment.binding.payByUzcard.visibility = View.VISIBLE
                fragment.updatePaymentButtons(true)
            }
            PaymentMethod.UZUMCHECKOUT -> {
                fragment.binding.payByCheckout.visibility = View.VISIBLE
                fragment.updatePaymentButtons(true)
            }
            PaymentMethod.UZUM_CYDATO -> {
                fragment.binding.payByCydato.visibility = View.VISIBLE
                fragment.updatePaymentButtons(true)
            }
            PaymentMethod.POST_PAID -> {
                binding.postPaymentButton.visibility = View.VISIBLE
                fragment.updatePaymentButtons(true)
            }
            else -> {}
        }
    }
}
