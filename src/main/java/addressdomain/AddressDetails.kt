package addressdomain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A delivery address as the address service resolved it: the point, its parts, its full text, and
 * whether couriers deliver there.
 */
@Parcelize
data class AddressDetails(
    val latitude: Double,
    val longitude: Double,
    val country: String,
    val city: String,
    val street: String,
    val house: String,
    val inDeliveryZone: Boolean,
    val address: String,
    val cityId: Int,
) : Parcelable
