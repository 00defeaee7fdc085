package pdpconfig

import ui.titled.Titled

/**
 * Remote flag of the product card page.
 */
class ProductCardFlag : Titled {
    override val name: String get() = "pdp_product_card"
}
