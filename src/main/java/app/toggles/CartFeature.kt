package app.toggles

import ui.titled.Named

/**
 * The remote flag of the cart screen, looked up by its name.
 */
class CartFeature : Named {
    override val name: String
        get() = "cart_feature"
}
