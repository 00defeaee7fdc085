/*
 * Opens a payment method's details link with the fragment's context when invoked; a method without
 * a link does nothing.
 */
package app.checkout3

import android.net.Uri
import payment.options.PaymentMethod
import r.d_2

internal class OpenLinkAction(
    private val fragment: CheckoutFragment,
) : (PaymentMethod) -> Unit {

    override fun invoke(method: PaymentMethod) {
        method.detailsLink?.let { link ->
            d_2
                .b_2()
                .a()
                .a(Uri.parse(link), fragment.requireContext())
        }
    }
}
