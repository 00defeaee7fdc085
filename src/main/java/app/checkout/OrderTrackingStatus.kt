/*
 * Maps order tracking keys to display string resources, and each key equals its constant's name.
 * ACTIVE, PROCESSED and RECEIVED all read order_is_being_packed, while DELIVERED and NOTIFICATION
 * both read order_can_be_taken.
 */
package app.checkout

import androidx.annotation.StringRes
import uz.uzum.app.R

enum class OrderTrackingStatus(@param:StringRes val textResource: Int, key: String) {
    ACTIVE(R.string.order_is_being_packed, "ACTIVE"),
    PROCESSED(R.string.order_is_being_packed, "PROCESSED"),
    RECEIVED(R.string.order_is_being_packed, "RECEIVED"),
    CREATED(R.string.order_waits_for_payment, "CREATED"),
    IN_DELIVERY(R.string.order_is_on_its_way, "IN_DELIVERY"),
    DELIVERED(R.string.order_can_be_taken, "DELIVERED"),
    NOTIFICATION(R.string.order_can_be_taken, "NOTIFICATION"),
    COMPLETED(R.string.order_given_to_client, "COMPLETED"),
    RETURNED(R.string.order_returned, "RETURNED"),
    CANCELED(R.string.order_cancelled, "CANCELED");

    val key: String = key
    companion object {
        /**
         * Does a linear scan in declaration order, and the key here must be non-null. An unknown
         * or differently cased key returns null rather than throwing as valueOf would.
         */
        fun findByKey(key: String): OrderTrackingStatus? {
            for (orderTrackingStatus in OrderTrackingStatus.values()) {
                if (orderTrackingStatus.key == key) {
                    return orderTrackingStatus
                }
            }
            return null
        }
    }
}
