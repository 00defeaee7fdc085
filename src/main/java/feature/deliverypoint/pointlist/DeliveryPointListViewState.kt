package feature.deliverypoint.pointlist

import app.collections.ImmutableList
import app.delivery2.DeliveryPointListItem

/**
 * Rendered by the sheet; selectedPoint is null until one is preselected or tapped.
 */
data class DeliveryPointListViewState(
    val selectedPoint: DeliveryPointListItem?,
    val deliveryPointItems: ImmutableList<DeliveryPointListItem>,
)
