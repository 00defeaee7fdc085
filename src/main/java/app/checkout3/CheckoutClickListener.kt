/*
 * Click listener whose action chooses what a click does: 0 starts Dolyame payment, and any other
 * value shows a CartSheet tagged "Oversize". Starting the payment disables the pay-by-Dolyame
 * control and shows progress on the Dolyame button. It then resets appliedAmount to 0.0, logs the
 * click and calls onPayClick with DOLYAME.
 */
package app.checkout3

import android.view.View
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.github.razir.progressbutton.showProgress
import data.payment.PaymentMethod
import app.sheet.CartSheet

class CheckoutClickListener(private val fragment: CheckoutFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        when (action) {
            0 -> invoke()
            else -> {
                CartSheet().show(childFragmentManager, "Oversize")
            }
        }
    }

    private fun invoke() = with(fragment) {
        binding.payByDolyame.isEnabled = false
        binding.dolyameBtn.showProgress(ShowDolyameProgress(fragment))
        with(viewModel) {
            val newState = state.copy(appliedAmount = 0.0)
            updateState { newState }
        }
        checkoutAnalytics.logger.logCheckoutClickEvent(
            EventTypes.BUTTON_CLICKED,
            CheckoutWidgetName.BEGIN_PAYMENT_DOLYAME
        )
        onPayClick(PaymentMethod.DOLYAME)
    }
}
