package app.features

import ui.titled.Labeled

internal class BankCashbackPromo(): Labeled {

    /**
     * This name is fixed, so every instance reports the same key.
     */
    override val name: String = "uzum_bank_cashback_promo"
}
