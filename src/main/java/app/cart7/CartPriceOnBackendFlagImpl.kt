package app.cart7

import experiments.ExperimentFlagBase

/**
 * Checks the state of the cart_price_on_backend feature flag.
 * It delegates to [ExperimentFlagBase] to determine if the feature is enabled.
 *
 * @property featureToggles The service managing experiment flags.
 */
class CartPriceOnBackendFlagImpl(
    private val featureToggles: ExperimentFlagBase,
) : CartPriceOnBackendFlag {
    override fun invoke(): Boolean {
        // The flag is looked up by this string, so it must match the experiment's name exactly.
        return featureToggles.isEnabled("cart_price_on_backend")
    }
}
