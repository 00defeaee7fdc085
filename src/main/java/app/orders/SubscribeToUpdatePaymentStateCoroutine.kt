/*
 * Writes the first value of each errorEvents update to paymentState, but only while the parent
 * fragment is an OrdersContainerFragment.
 */
package app.orders

suspend fun subscribeToUpdatePaymentState(fragment: OrdersFragment) {
    fragment.viewModel.errorEvents.collect { update ->
        val newState = update.first

        (fragment.parentFragment as? OrdersContainerFragment)?.paymentState = newState
    }
}
