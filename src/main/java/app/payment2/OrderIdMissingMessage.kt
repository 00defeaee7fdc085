/*
 * Supplies the fixed error text for an order id that was never set.
 */
package app.payment2

import kotlin.jvm.internal.Lambda

class OrderIdMissingMessage : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "Order Id is not set"
    }

    companion object {
        val instance = OrderIdMissingMessage()
    }
}
