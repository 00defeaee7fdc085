/*
 * Implements Titled; name always returns this constant string and holds nothing else.
 */
package app.pdp.experiments

import ui.titled.Titled

class ReturnInfoFlag : Titled {
    override val name: String get() = "pdp_return_info"
}
