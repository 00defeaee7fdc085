package app.address.ui

import addressdomain.AddressSelection
import kotlinx.parcelize.Parcelize

/**
 * A parcelable DeliveryInfo that pairs an address selection with its additional delivery details;
 * as a data class, two instances are equal when both fields are equal.
 */
@Parcelize
data class SelectedAddress(
    val result: AddressSelection,
    val additionalInformation: DeliveryInfo.DeliveryAdditionalInformation,
) : DeliveryInfo()
