package app.cart7

/**
 * Tells whether the experiment flag for calculating cart prices on the backend is enabled.
 */
interface CartPriceOnBackendFlag {
    /**
     * Not suspending, so it can be checked from any calling context.
     */
    operator fun invoke(): Boolean
}
