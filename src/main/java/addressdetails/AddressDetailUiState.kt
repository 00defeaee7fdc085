/*
 * Immutable snapshot of the address-detail screen: address text, five free-text fields, and
 * delivery dates and times paired with display labels. Where it is built, deliveryTimes comes from
 * selectedDate's options and selectedTime starts as their first.
 */
package addressdetails

import app.shimmer2.UiText
import kotlinx.collections.immutable.ImmutableList
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption

data class AddressDetailUiState(
    val rawAddress: String,
    val apartment: String,
    val entrance: String,
    val floor: String,
    val intercomPasscode: String,
    val comment: String,
    val deliveryDates: ImmutableList<Pair<CourierDeliveryItem, UiText>>,
    val selectedDate: Pair<CourierDeliveryItem, UiText>,
    val deliveryTimes: ImmutableList<Pair<CourierDeliveryOption, UiText>>,
    val selectedTime: Pair<CourierDeliveryOption, UiText>,
)
