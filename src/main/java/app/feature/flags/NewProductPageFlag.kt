/*
 * Feature flag that exposes its key string as the Titled name.
 */
package app.feature.flags

import ui.titled.Titled

/**
 * Возможность включения нового PDP
 */

class NewProductPageFlag : Titled {
    val flagName = "new_product_page"

    override val name: String
        get() = flagName
}
