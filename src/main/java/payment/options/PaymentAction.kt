package payment.options

/** What the app does to pay an order: a URL to open, in the app or outside, possibly with its payment id. */
interface PaymentAction
