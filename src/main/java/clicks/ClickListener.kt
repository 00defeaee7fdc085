package clicks

import android.view.View
import checkout.CheckoutFragment
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import data.payment.PaymentMethod

/**
 * One click listener for several screens; the action number picks what the click does.
 */
class ClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // The checkout's post-paid button: the click is logged, then the form is checked and
            // the order paid after delivery.
            3 -> (target as CheckoutFragment).run {
                analyticsViewModel.logger.logCheckoutClickEvent(
                    EventTypes.BUTTON_CLICKED,
                    CheckoutWidgetName.BEGIN_PAYMENT_POST_PAID,
                )
                onPayClick(PaymentMethod.POST_PAID)
            }
        }
    }
}
