/*
 * Supplies the fixed error text for an order id given as empty.
 */
package app.payment2

import kotlin.jvm.internal.Lambda

class OrderIdEmptyMessage : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "Order Id should not be empty"
    }

    companion object {
        val instance = OrderIdEmptyMessage()
    }
}
