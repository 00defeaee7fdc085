// Thin class under the used name: hands on to Koin's ScopeRegistry (served koin-core).
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package iv

import app.analytics.buffer.KoinScope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.Koin
import org.koin.core.registry.ScopeRegistry

class b_2(val koin: Koin) {
    val registry: ScopeRegistry get() = koin.scopeRegistry

    /** getScopeOrNull */
    fun a(scopeId: String): KoinScope? = koin.getScopeOrNull(scopeId)?.let(::KoinScope)

    /** rootScope */
    val d: KoinScope get() = KoinScope(registry.rootScope)

    companion object {
        /** rootScopeQualifier: the qualifier Koin gives its root scope */
        @JvmField
        val e: StringQualifier = StringQualifier("_root_")
    }
}
