// Thin class: Apollo Kotlin 3 ObjectAdapter under its obfuscated name; the real one does the work.
package q9

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ObjectAdapter
import u9.e_2
import u9.f_2

class x_2<T>(wrappedAdapter: Adapter<T>, buffered: Boolean) : a_2<T> {
    private val real = ObjectAdapter(wrappedAdapter, buffered)

    override fun a(reader: e_2, customScalarAdapters: m_2): T = real.fromJson(reader, customScalarAdapters.adapters)

    override fun b(writer: f_2, customScalarAdapters: m_2, value: T): Unit =
        real.toJson(writer, customScalarAdapters.adapters, value)
}
