/*
 * Turns CheckoutEvents.CheckoutParams into a CheckoutFragment, copying the items, prices and
 * oversize flag into its argument bundle.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.checkout.events.CheckoutEvents
import checkout.CheckoutFragment
import app.navigation4.e_2
import java.util.ArrayList

data class CartSummaryScreen(
    val params: CheckoutEvents.CheckoutParams
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        CheckoutFragment().also {
            it.arguments = Bundle().apply {
                // params.items is copied into a java.util.ArrayList because putParcelableArrayList
                // accepts only that type.
                putParcelableArrayList("items", ArrayList(params.items))
                putDouble("min_free_price", params.courierDeliveryMinPrice)
                putDouble("totalSum", params.totalProductPrice)
                putBoolean("isOversize", params.isOverSize)
            }
        }
}
