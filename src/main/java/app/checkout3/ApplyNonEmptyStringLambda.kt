/*
 * Shows a non-empty message through BaseFragment and then resets the fragment's payment buttons; a
 * null or empty string does nothing.
 */
package app.checkout3

import app.base2.BaseFragment

class ApplyNonEmptyStringLambda(
    private val fragment: CheckoutFragment
) : (String?) -> Unit {
    override fun invoke(subtitle: String?) {
        if (!subtitle.isNullOrEmpty()) {
            BaseFragment.showMessage(fragment, subtitle)
            fragment.resetPaymentButtons()
        }
    }
}
