package app.feature.flags

import ui.titled.Titled

/**
 * То же что и [NewProductPageFlag], но со старой структурой
 */

class NewProductPageOldStructureFlag : Titled {
    /**
     * name returns this value, so this string is what the Titled interface exposes.
     */
    val flagName = "new_product_page_old_structure"

    override val name: String
        get() = flagName
}
