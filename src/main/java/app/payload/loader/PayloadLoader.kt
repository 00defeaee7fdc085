/*
 * A suspending contract that returns the OrderCheck list for an order id.
 */
package app.payload.loader

import app.ordercheck.OrderCheck

interface PayloadLoader {
    suspend fun loadChecks(orderId: Int): List<OrderCheck>
}
