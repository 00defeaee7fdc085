/*
 * Acts as a callback for a selected delivery option and its text. It forwards the pair to
 * onOptionSelected, then launches a coroutine in scope that calls sheetAlpha.b().
 */
package addressdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.r3_2
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption
import app.shimmer2.UiText

class CourierOptionSelectionHandler(
    val onOptionSelected: (Pair<CourierDeliveryOption, UiText>) -> Unit,
    val scope: CoroutineScope,
    val sheetAlpha: r3_2,
) : (Pair<CourierDeliveryOption, UiText>) -> Unit {

    override fun invoke(option: Pair<CourierDeliveryOption, UiText>) {
        onOptionSelected(option)
        // b() always starts after onOptionSelected has returned.
        scope.launch { sheetAlpha.b() }
    }
}
