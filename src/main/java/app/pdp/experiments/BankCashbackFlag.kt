/*
 * Implements Titled; the getter returns the same constant name on every read.
 */
package app.pdp.experiments

import ui.titled.Titled

class BankCashbackFlag : Titled {
    override val name: String get() = "pdp_uzum_bank_cashback"
}
