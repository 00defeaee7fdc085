/*
 * Lazily packs a product list type and a flag in that order, matching the indexes ScopeKeyFactory
 * reads when building the SearchGate.
 */
package app.di.factory

import app.util2.CoreUtils
import tr0.ProductListTypeV2 as ScopeKey

class LazyScopeHolder(
    private val scopeKey: ScopeKey,
    private val enabled: Boolean
) : Function0<gv.DefinitionParameters> {
    override fun invoke(): gv.DefinitionParameters {
        return CoreUtils.formatArgs(scopeKey, enabled)
    }
}
