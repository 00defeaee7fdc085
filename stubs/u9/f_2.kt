// Thin class: Apollo Kotlin 3 JsonWriter under its obfuscated name; hands every call on to the wrapped writer.
package u9

import com.apollographql.apollo3.api.json.JsonWriter

open class f_2(@JvmField val writer: JsonWriter) : JsonWriter by writer {
    fun i1(name: String): JsonWriter = writer.name(name)
    fun m(): JsonWriter = writer.beginObject()
    fun l(): JsonWriter = writer.endObject()
    fun q(): JsonWriter = writer.beginArray()
    fun p(): JsonWriter = writer.endArray()
    fun M(value: String): JsonWriter = writer.value(value)

    companion object {
        @JvmStatic
        fun of(writer: JsonWriter): f_2 = writer as? f_2 ?: f_2(writer)
    }
}
