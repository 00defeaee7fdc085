package feedback

import app.collections.b_2
import ru.mivevik.feature.order.data.model.OrderItem

/**
 * Idle until the first load succeeds. Success holds the listed items and the items of the order
 * under review.
 */
internal sealed class ReviewState {
    object Idle : ReviewState()

    data class Success(
        val items: b_2<OrderWithoutReviewUiItem>,
        val reviewingOrderItems: List<OrderItem>
    ) : ReviewState()
}
