/*
 * Events the sheet sends to its view model; tapping a point selects it.
 */
package feature.deliverypoint.pointlist

import app.delivery2.DeliveryPointListItem

sealed interface PointListEvent {
    data class OnTap(val deliveryPointListItem: DeliveryPointListItem) : PointListEvent
}
