/*
 * Wraps a PayloadLoader in a class whose only property is that gateway.
 */
package app.order.checks

import app.payload.loader.PayloadLoader

class OrderChecksGatewayHolder(val gateway: PayloadLoader)
