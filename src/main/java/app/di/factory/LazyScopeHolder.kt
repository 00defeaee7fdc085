package app.di.factory

import app.util2.CoreUtils
import keys.ScopeKey

class LazyScopeHolder(
    private val scopeKey: ScopeKey,
    private val enabled: Boolean
) : Function0<Any> {
    /**
     * Packs the arguments only when invoked, in the order ScopeKeyFactory reads them.
     */
    override fun invoke(): Any {
        return CoreUtils.formatArgs(scopeKey, enabled)
    }
}
