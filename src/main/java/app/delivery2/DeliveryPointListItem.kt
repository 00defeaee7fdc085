/*
 * Pairs a delivery point id with its address as a Parcelable, so it can be put in a Bundle or
 * Intent.
 */
package app.delivery2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryPointListItem(
    val id: Long,
    val address: String
) : Parcelable
