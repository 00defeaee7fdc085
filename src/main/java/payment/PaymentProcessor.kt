package payment

/**
 * Runs a payment for the screen that passes its payment listener; its callers read no member yet.
 */
interface PaymentProcessor
