/*
 * Implements Named with a constant name string and holds no other state.
 */
package app.features

import ui.titled.Named

internal class BankCashbackPromo(): Named {

    override val name: String = "uzum_bank_cashback_promo"
}
