// Thin class: Apollo Kotlin 3 JsonWriter under its obfuscated name; hands every call on to the wrapped writer.
package u9

import com.apollographql.apollo3.api.json.JsonWriter

open class f_2(@JvmField val writer: JsonWriter) : JsonWriter by writer {
    fun i1(name: String): f_2 = apply { writer.name(name) }
    fun m(): f_2 = apply { writer.beginObject() }
    fun l(): f_2 = apply { writer.endObject() }
    fun q(): f_2 = apply { writer.beginArray() }
    fun p(): f_2 = apply { writer.endArray() }
    fun M(value: String): f_2 = apply { writer.value(value) }

    companion object {
        @JvmStatic
        fun of(writer: JsonWriter): f_2 = writer as? f_2 ?: f_2(writer)
    }
}
