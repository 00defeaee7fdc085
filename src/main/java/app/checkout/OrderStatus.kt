/*
 * Maps order status keys to display string resources, and some statuses share one text. PAID,
 * ACTIVE and RECEIVED all use order_is_processing, while RETURNED and PROCESSED both use
 * order_returned.
 */
package app.checkout

import androidx.annotation.StringRes
import uz.uzum.app.R

enum class OrderStatus(@param:StringRes val textRes: Int, key: String) {
    PAID(R.string.order_is_processing, "PAID"),
    ACTIVE(R.string.order_is_processing, "ACTIVE"),
    RECEIVED(R.string.order_is_processing, "RECEIVED"),
    CREATED(R.string.order_waits_for_payment, "CREATED"),
    COMPLETED(R.string.order_given_to_client, "COMPLETED"),
    RETURNED(R.string.order_returned, "RETURNED"),
    PROCESSED(R.string.order_returned, "PROCESSED"),
    CANCELED(R.string.order_cancelled, "CANCELED");

    val key: String = key
    companion object {
        /**
         * Scans values() in declaration order and returns the first entry with an equal key. It
         * returns null when nothing matches, including a null key or a lowercase spelling such as
         * "paid".
         */
        fun findByKey(key: String?): OrderStatus? {
            for (orderStatus in OrderStatus.values()) {
                if (orderStatus.key == key) {
                    return orderStatus
                }
            }
            return null
        }
    }
}
