/*
 * Backs a screen for one order, orderId, whose items still lack a review. It maps gateway records
 * to OrderWithoutReviewUiItem rows, finds the order's items through OrdersApi, and, when the order
 * has exactly one item, opens the review form for it through ProductFilterNavigator. The form is
 * opened at most once, because isSubmitting is set after the first opening. uiState starts as Idle
 * and is exposed read-only as uiStateFlow.
 */
package feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.bridge.ProductFilterNavigator
import app.account.section.AccountSection
import app.feedback.gateway.ItemsWithoutReviewGateway
import app.feedback.gateway.OrdersApi
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import product.model.OrderItemWithoutReview
import ru.mivevik.feature.order.data.model.OrderItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class FeedbackRequiredViewModel(
    internal val itemsWithoutReviewGateway: ItemsWithoutReviewGateway,
    internal val feedbackViewModel: FeedbackViewModel,
    private val ordersApi: OrdersApi,
    internal val orderId: Long,
    private val navigator : ProductFilterNavigator
) : ViewModel() {

    /**
     * Formats a date as the day without padding, the full month name in the device locale, and a
     * four-digit year.
     */
    private val dateFormatter by lazy {
        SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    }
    /**
     * Set once the review form has been opened, which stops later loads from opening it again.
     */
    private val isSubmitting = MutableStateFlow(false)

    init {
        viewModelScope.launch {
        }
    }

    internal val uiState = MutableStateFlow<ReviewState>(ReviewState.Idle)

    val uiStateFlow: StateFlow<ReviewState> = uiState.asStateFlow()

    internal suspend fun getReviewingOrderItems(): List<OrderItem> {
        // Only orders returned by this single call with the arguments "all", 25 and 0 are
        // searched. If no order matches orderId, the result is an empty list.
        return ordersApi.getOrders("all", 25, 0).firstOrNull {
            it.id == orderId
        }?.items ?: listOf()
    }

    internal fun onOrderItemsLoaded(
        items: PersistentList<OrderWithoutReviewUiItem>,
        orderItems: List<OrderItem>,
    ) {
        // Orders with zero items or with two or more items never open the form automatically.
        if (orderItems.size != 1) return
        if (isSubmitting.value) return
        // Matches the UI row by skuId. If no row matches, nothing opens and isSubmitting stays
        // false, so a later load can try again.
        items.firstOrNull { item -> item.skuId == orderItems.first().skuId }?.let { rateItem ->
            navigator.openFilter(
                skuId = null,
                isEditFeedback = false,
                feedbackId = null,
                feedback_text = "",
                rating = 0.0,
                order_id = rateItem.id,
                item_name = rateItem.title,
                item_seller = "",
                item_bought = rateItem.boughtDateInMillis,
                photo_2 = rateItem.imageUrl,
                orderItemId = 0,
                itemSkuId = rateItem.skuId,
                photos = emptyArray(),
                resetStateAction = null,
                AccountSection.MY_REVIEWS,
            )
            // Set only after openFilter returns, so an exception in openFilter leaves the guard
            // unset.
            isSubmitting.value = true
        }
    }

    internal fun toOrderUiModel(order: OrderItemWithoutReview): OrderWithoutReviewUiItem {
        // The characteristics are joined with the default ", " separator, for example "Color: Red,
        // Size: M". order.id is widened to Long.
        return OrderWithoutReviewUiItem(
            id = order.id.toLong(),
            title = order.sku.product.title,
            boughtDate = dateFormatter.format(Date(order.dateBought)),
            boughtDateInMillis = order.dateBought,
            imageUrl = order.image.link.low,
            characteristicsText = order.sku.characteristics.joinToString {
                "${it.characteristic.title}: ${it.title}"
            },
            skuId = order.sku.id,
        )
    }


}
