/*
 * Idle renders only the contact top bar. Success carries the items to list and the order items
 * currently under review.
 */
package feedback

import kotlinx.collections.immutable.PersistentList
import ru.mivevik.feature.order.data.model.OrderItem

internal sealed class ReviewState {
    object Idle : ReviewState()

    data class Success(
        val items: PersistentList<OrderWithoutReviewUiItem>,
        val reviewingOrderItems: List<OrderItem>
    ) : ReviewState()
}
