package feature.deliverypoint.pointlist

import android.os.Parcelable
import app.delivery2.DeliveryPointListItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelable input for the sheet: an optional preselected point and the full list of points,
 * passed through the ARGS bundle entry.
 */
@Parcelize
data class DeliveryPointListBottomSheetArgs(
    val preselectedPoint: DeliveryPointListItem?,
    val deliveryPointItems: List<DeliveryPointListItem>
) : Parcelable
