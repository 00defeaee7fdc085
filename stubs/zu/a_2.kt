// Thin class under the used name: hands on to Koin's Koin (served koin-core).
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package zu

import app.analytics.buffer.KoinScope
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.qualifier.Qualifier

class a_2(val koin: Koin, internal val application: KoinApplication? = null) {
    /** scopeRegistry */
    val a: iv.b_2 get() = iv.b_2(koin)

    /** getScope */
    fun getScope(scopeId: String): KoinScope = KoinScope(koin.getScope(scopeId))

    companion object {
        /** createScope */
        @JvmStatic
        fun a(koin: a_2, scopeId: String, qualifier: Qualifier): KoinScope =
            KoinScope(koin.koin.createScope(scopeId, qualifier))
    }
}
