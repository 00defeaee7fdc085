// Thin class: Apollo Kotlin 3 JsonReader under its obfuscated name; hands every call on to the wrapped reader.
package u9

import com.apollographql.apollo3.api.json.JsonReader

open class e_2(@JvmField val reader: JsonReader) : JsonReader by reader {
    fun U0(names: List<String>): Int = reader.selectName(names)
    fun o() = reader.rewind()
    fun q(): e_2 = apply { reader.beginArray() }
    fun p(): e_2 = apply { reader.endArray() }

    companion object {
        @JvmStatic
        fun of(reader: JsonReader): e_2 = reader as? e_2 ?: e_2(reader)
    }
}
