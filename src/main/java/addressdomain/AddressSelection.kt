package addressdomain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem

/**
 * A resolved address with the courier delivery offered for the order there.
 */
@Parcelize
data class AddressSelection(
    val info: AddressDetails,
    val courierDelivery: List<CourierDeliveryItem>,
) : Parcelable
