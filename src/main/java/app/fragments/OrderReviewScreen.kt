package app.fragments

import androidx.fragment.app.FragmentFactory
import app.deeplink2.LinkNode
import reviews.ReviewsFragment
import app.navigation4.e_2

data class OrderReviewScreen(
    val deeplinkNode: LinkNode?,
    val scopeId: String
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any {
        // toLongOrNull yields null when order_id is present but not a number.
        val orderId = deeplinkNode?.getMetaData("order_id")?.toLongOrNull()
        return ReviewsFragment().also {
            it.scopeId = scopeId
            // -1 when the link carries no order
            it.orderId = orderId ?: -1L
        }
    }
}
