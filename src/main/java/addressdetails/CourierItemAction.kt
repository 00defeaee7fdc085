/*
 * Wraps a callback and one fixed courier item with its text into a no-argument action that passes
 * that pair when invoked.
 */
package addressdetails

import app.shimmer2.UiText
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem

class CourierItemAction(
    private val onSelect: (Pair<CourierDeliveryItem, UiText>) -> Unit,
    private val item: Pair<CourierDeliveryItem, UiText>
) : () -> Unit {
    override fun invoke() = onSelect.invoke(item)
}
