/*
 * Stores the chosen date and time pairs, the two click callbacks, the modifier and two integer
 * masks, and passes them back to DeliverySummary each time invoke runs.
 */
package addressdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shimmer2.UiText
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption

// Recomposes DeliverySummary with the arguments captured from its previous composition.
class DeliveryDateTimeLambda(
    val selectedDate: Pair<CourierDeliveryItem, UiText>,
    val selectedTime: Pair<CourierDeliveryOption, UiText>,
    val onDateClick: () -> Unit,
    val onTimeClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The force parameter goes unused; only the stored masks are forwarded.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Only changed gets bit 0 ORed in and goes through updateChangedFlags; default is
        // forwarded as stored.
        DeliverySummary(
            selectedDate = selectedDate,
            selectedTime = selectedTime,
            onDateClick = onDateClick,
            onTimeClick = onTimeClick,
            modifier = modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
