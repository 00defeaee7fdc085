/*
 * Implements Titled with a constant name returned on every read.
 */
package app.pdp.experiments

import ui.titled.Titled

class InstallmentBadgeFlag : Titled {
    override val name: String get() = "pdp_installment_badge"
}
