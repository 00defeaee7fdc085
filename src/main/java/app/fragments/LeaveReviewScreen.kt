/*
 * Opens OrdersContainerFragment from a deeplink node, passing the node itself and, when present,
 * the id of the order to leave a review for.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.deeplink2.LinkNode
import app.orders.OrdersContainerFragment
import app.navigation4.e_2

data class LeaveReviewScreen(private val deeplinkNode: LinkNode?) :
    e_2<FragmentFactory> {
    /**
     * create is called with orderIdToLeaveReview = null, and the bundle assigned below replaces
     * whatever arguments create may have set.
     */
    override fun h(host: FragmentFactory): Any =
        OrdersContainerFragment.create(redirectToAllOrders = false, orderIdToLeaveReview = null)
            .also { fragment ->
                fragment.arguments = Bundle().apply {
                    // The whole node is stored under deeplink_node, null included.
                    putSerializable(
                        "deeplink_node",
                        deeplinkNode
                    )
                    // opening_to_leave_review is set only when the link carries order_id; a
                    // non-numeric value is ignored.
                    deeplinkNode?.getMetaData("order_id")
                        ?.toLongOrNull()?.also { orderId ->
                            putLong(
                                "opening_to_leave_review",
                                orderId
                            )
                        }
                }
            }
}
