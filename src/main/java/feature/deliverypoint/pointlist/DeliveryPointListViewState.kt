/*
 * Immutable snapshot of the selection and the ordered items that the sheet renders.
 */
package feature.deliverypoint.pointlist

import app.delivery2.DeliveryPointListItem
import kotlinx.collections.immutable.ImmutableList

data class DeliveryPointListViewState(
    val selectedPoint: DeliveryPointListItem?,
    val deliveryPointItems: ImmutableList<DeliveryPointListItem>,
)
