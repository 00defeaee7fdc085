package payment.usecases

import order.payment.api.OrderPaymentApi

/**
 * Pays an order by the shop's own post-paid method through [repository].
 */
class UzumPaymentUseCase(val repository: OrderPaymentApi)
