package payment.usecases

import order.payment.api.OrderPaymentApi

/**
 * The order payment itself; it holds the [repository] the payment goes through.
 */
class OrderPaymentUseCase(val repository: OrderPaymentApi)
