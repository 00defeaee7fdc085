/*
 * Parcelable courier-delivery details: door-level fields, a comment, and the chosen delivery item
 * and option id, so they can travel in a Bundle or Intent.
 */
package app.address.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem

sealed class DeliveryInfo : Parcelable {
    @Parcelize
    data class DeliveryAdditionalInformation(
        val apartment: String,
        val entrance: String,
        val floor: String,
        val intercomPasscode: String,
        val comment: String,
        val deliveryItem: CourierDeliveryItem,
        val deliveryOptionId: String,
    ) : Parcelable
}
