package payment.usecases

import order.payment.api.OrderPaymentApi

/**
 * Pays an order through the card checkout page that [repository] hands out.
 */
class CheckoutUseCase(val repository: OrderPaymentApi)
