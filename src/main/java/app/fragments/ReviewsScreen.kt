package app.fragments

import androidx.fragment.app.y_2
import app.orders.OrdersContainerFragment
import app.navigation4.e_2

data class ReviewsScreen(
    private val hasPhotos: Boolean,
    private val orderId: Long?
) : e_2<y_2> {
    /**
     * A null orderId is passed to OrdersContainerFragment.create unchanged.
     */
    override fun h(host: y_2): Any =
        OrdersContainerFragment.create(redirectToAllOrders = hasPhotos, orderIdToLeaveReview = orderId)
}
