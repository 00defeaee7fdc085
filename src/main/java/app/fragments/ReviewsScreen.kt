/*
 * Opens OrdersContainerFragment through create, with no extra bundle.
 */
package app.fragments

import androidx.fragment.app.FragmentFactory
import app.orders.OrdersContainerFragment
import app.navigation4.e_2

data class ReviewsScreen(
    private val hasPhotos: Boolean,
    private val orderId: Long?
) : e_2<FragmentFactory> {
    /**
     * hasPhotos is passed as redirectToAllOrders, and orderId may be null.
     */
    override fun h(host: FragmentFactory): Any =
        OrdersContainerFragment.create(redirectToAllOrders = hasPhotos, orderIdToLeaveReview = orderId)
}
