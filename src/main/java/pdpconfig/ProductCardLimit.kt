package pdpconfig

import ui.titled.Titled

/**
 * Remote-config key of the product card's item limit.
 */
class ProductCardLimit : Titled {
    override val name: String get() = "pdp_product_card_limit"
}
