/*
 * Stores a list of delivery-option pairs under the name deliveryDates, a selection callback, a
 * no-argument callback and the modifier, and feeds them back into TimeItemsList whenever invoke
 * runs.
 */
package addressdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shimmer2.UiText
import kotlinx.collections.immutable.ImmutableList
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption

// Recomposes TimeItemsList with the arguments captured from its previous composition.
class DeliveryTimeLambda(
    val deliveryDates: ImmutableList<Pair<CourierDeliveryOption, UiText>>,
    val onDateSelect: Function1<Pair<CourierDeliveryOption, UiText>, Unit>,
    val onDateTimeSelect: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // changed gains bit 0 before updateChangedFlags; default is forwarded untouched and force
        // is ignored.
        TimeItemsList(
            deliveryDates = deliveryDates,
            onDateSelect = onDateSelect,
            onDateTimeSelect = onDateTimeSelect,
            modifier = modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
