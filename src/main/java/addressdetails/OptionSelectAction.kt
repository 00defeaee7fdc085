/*
 * Binds one option pair to a selection callback, giving a no-argument action that calls onSelect
 * with that pair.
 */
package addressdetails

import app.shimmer2.UiText
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption

class OptionSelectAction(
    val onSelect: Function1<Pair<CourierDeliveryOption, UiText>, Unit>,
    val option: Pair<CourierDeliveryOption, UiText>,
) : () -> Unit {

    override fun invoke() {
        onSelect(option)
    }
}
