package app.callback2

import app.delivery2.DeliveryPointListItem

/**
 * Declared as a fun interface so callers can pass a lambda. Takes the delivery point chosen on the
 * map, if any, and all the points shown there.
 */
fun interface ResultCallback {
    fun onResult(selectedDeliveryPoint: DeliveryPointListItem?, deliveryPoints: List<DeliveryPointListItem>)
}
