package feedback

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import order.feedback.OrderItemCard

@Composable
fun InstallmentList(
    modifier: Modifier,
    items: PersistentList<OrderWithoutReviewUiItem>,
    onItemClick: (OrderWithoutReviewUiItem) -> Unit,
) {
    LazyColumn {
        // Keys come from id, so ids must be unique; LazyColumn throws on duplicate keys and
        // keys item state by them.
        items(
            count = items.size,
            key = { index -> items[index].id },
            contentType = { null },
        ) { index ->
            val item = items[index]
            OrderItemCard(item, modifier) {
                onItemClick(item)
            }
        }
    }
}
