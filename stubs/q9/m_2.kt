// Thin class: Apollo Kotlin 3 CustomScalarAdapters under its obfuscated name
// (b = adapterContext, e = responseAdapterFor).
package q9

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CustomScalarType

class m_2(@JvmField val adapters: CustomScalarAdapters) {
    @JvmField val b: Context = Context(adapters.adapterContext)

    fun <T : Any> e(customScalar: CustomScalarType): a_2<T> = a_2.of(adapters.responseAdapterFor<T>(customScalar))

    /** Apollo AdapterContext; a() = variables(). */
    class Context(@JvmField val context: AdapterContext) {
        fun a(): Set<String> = context.variables()
    }
}
