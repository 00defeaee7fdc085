package app.feature.flags

import ui.titled.Titled

/**
 * Возможность включения новой секции с характеристиками товара
 */

class NewPdpCharacteristicsFlag : Titled {
    /**
     * name returns this value, so this string is what the Titled interface exposes.
     */
    val flagName = "new_pdp_characteristics"

    override val name: String
        get() = flagName
}
