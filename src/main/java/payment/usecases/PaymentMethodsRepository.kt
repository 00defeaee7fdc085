package payment.usecases

import order.payment.api.OrderPaymentApi

/**
 * The order's payment methods (the order payment screen lists them through [repository]).
 */
class PaymentMethodsRepository(val repository: OrderPaymentApi)
