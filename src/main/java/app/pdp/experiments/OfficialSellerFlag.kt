package app.pdp.experiments

import ui.titled.Titled

/**
 * The official-seller block on the product card. The key is this tree's own: no file names the
 * flag's remote key.
 */
class OfficialSellerFlag : Titled {
    override val name: String get() = "pdp_official_seller"
}
