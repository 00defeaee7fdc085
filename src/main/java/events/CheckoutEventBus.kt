package events

/**
 * The checkout screen's event channel, as the fragment injects it; its callers read no member yet.
 */
interface CheckoutEventBus
