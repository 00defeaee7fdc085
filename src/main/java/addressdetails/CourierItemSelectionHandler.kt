/*
 * Acts as a callback for a selected delivery item and its text. It first passes the pair to
 * onItemSelected, then launches a coroutine in scope that calls sheetAlpha.b().
 */
package addressdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.r3_2
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import app.shimmer2.UiText

class CourierItemSelectionHandler(
    val onItemSelected: (Pair<CourierDeliveryItem, UiText>) -> Unit,
    val scope: CoroutineScope,
    val sheetAlpha: r3_2,
) : (Pair<CourierDeliveryItem, UiText>) -> Unit {

    override fun invoke(item: Pair<CourierDeliveryItem, UiText>) {
        onItemSelected(item)
        // onItemSelected has already returned before b() can start, because the launch comes after
        // it.
        scope.launch { sheetAlpha.b() }
    }
}
