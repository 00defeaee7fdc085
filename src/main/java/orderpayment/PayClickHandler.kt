/*
 * Reloads the fragment's payment methods when called and ignores the string it receives.
 */
package orderpayment

class PayClickHandler(private val fragment: OrderPaymentFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.viewModel.updatePaymentMethods(fragment.refreshFlag)
    }
}
