package payment.usecases

import order.payment.api.OrderPaymentApi

/**
 * The order payment screen's price source; it holds the [repository] the price is asked from.
 */
class PriceUseCase(val repository: OrderPaymentApi)
