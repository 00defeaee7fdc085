/*
 * Opens a payment method's details link in a Custom Tab using the fragment's context; a method
 * without a link does nothing.
 */
package orderpayment

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import payment.options.PaymentMethod

internal class OpenUrlHandler(private val fragment: OrderPaymentFragment): (PaymentMethod) -> Unit {
    override fun invoke(detail: PaymentMethod) {
        detail.detailsLink?.let { link ->
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(fragment.requireContext(), Uri.parse(link))
        }
    }
}
