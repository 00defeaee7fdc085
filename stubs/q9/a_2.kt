// Thin interface: Apollo Kotlin 3 Adapter under its obfuscated name (a = fromJson, b = toJson), also
// imported as q9.Adapter. It is a real Adapter, so Apollo and the adapters written against Apollo's names
// take it as it is. An implementation overrides either a/b or fromJson/toJson; the others hand on to them.
package q9

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import u9.e_2
import u9.f_2

interface a_2<T> : Adapter<T> {
    fun a(reader: e_2, customScalarAdapters: m_2): T = fromJson(reader as JsonReader, customScalarAdapters.adapters)

    fun b(writer: f_2, customScalarAdapters: m_2, value: T): Unit =
        toJson(writer as JsonWriter, customScalarAdapters.adapters, value)

    fun fromJson(reader: e_2, customScalarAdapters: m_2): T = a(reader, customScalarAdapters)

    fun toJson(writer: f_2, customScalarAdapters: m_2, value: T): Unit = b(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        a(e_2.of(reader), m_2(customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
        b(f_2.of(writer), m_2(customScalarAdapters), value)

    companion object {
        /** An Apollo Adapter seen as a_2. */
        @JvmStatic
        fun <T> of(adapter: Adapter<T>): a_2<T> = adapter as? a_2<T> ?: object : a_2<T> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
                adapter.fromJson(reader, customScalarAdapters)

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
                adapter.toJson(writer, customScalarAdapters, value)
        }
    }
}
