// Thin class: Apollo Kotlin 3 ListAdapter under its obfuscated name; the real one does the work.
package q9

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ListAdapter
import u9.e_2
import u9.f_2

class u_2<T>(wrappedAdapter: Adapter<T>) : a_2<List<T>> {
    private val real = ListAdapter(wrappedAdapter)

    override fun a(reader: e_2, customScalarAdapters: m_2): List<T> = real.fromJson(reader, customScalarAdapters.adapters)

    override fun b(writer: f_2, customScalarAdapters: m_2, value: List<T>): Unit =
        real.toJson(writer, customScalarAdapters.adapters, value)
}
