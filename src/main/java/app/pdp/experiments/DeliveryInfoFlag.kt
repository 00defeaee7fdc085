/*
 * Implements Titled; name always returns this fixed string and nothing else.
 */
package app.pdp.experiments

import ui.titled.Titled

class DeliveryInfoFlag : Titled {
    override val name: String get() = "pdp_delivery_info"
}
