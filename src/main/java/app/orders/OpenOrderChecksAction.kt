/*
 * Navigates through the view model's router to the order checks screen, built with the order id
 * and the root activity's scope id.
 */
package app.orders

import app.navigation4.FragmentScreen
import app.scope.IdScopeInitializer

internal class OpenOrderChecksAction(private val ownerFragment: OrdersFragment) : Function1<Int, Unit> {
    override fun invoke(orderId: Int) {
        val viewModel = ownerFragment.viewModel
        val key = ownerFragment.rootBaseActivity.scopeId
        viewModel.router.navigateTo(FragmentScreen("order_checks_fragment_screen", IdScopeInitializer(
            orderId, key)), true)
    }
}
