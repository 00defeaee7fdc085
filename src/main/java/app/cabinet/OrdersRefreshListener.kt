/*
 * Reloads the current orders when the result bundle's refresh flag is true and the user is logged
 * in.
 */
package app.cabinet

import android.os.Bundle

class OrdersRefreshListener(private val cabinet: CabinetFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing flag reads as false, so no reload happens.
        val refreshOrders = bundle.getBoolean("arg_orders_list_refresh")
        if (refreshOrders) {
            with(cabinet.viewModel) {
                if (isLoggedIn()) loadCurrentOrders()
            }
        }
    }
}
