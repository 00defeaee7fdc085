// Thin class: Moshi JsonWriter under its obfuscated name (V = name, e = beginObject, n = endObject); the
// readable nn.JsonWriter and json.JsonWriter extend it. Every call goes to the real writer.
package nn

import com.squareup.moshi.JsonWriter as MoshiWriter

open class y_2(@JvmField val writer: MoshiWriter) {
    fun beginObject(): MoshiWriter = writer.beginObject()
    fun endObject(): MoshiWriter = writer.endObject()
    fun beginArray(): MoshiWriter = writer.beginArray()
    fun endArray(): MoshiWriter = writer.endArray()
    fun name(name: String): MoshiWriter = writer.name(name)
    fun value(value: String?): MoshiWriter = writer.value(value)
    fun value(value: Boolean?): MoshiWriter = writer.value(value)
    fun value(value: Long): MoshiWriter = writer.value(value)
    fun value(value: Double): MoshiWriter = writer.value(value)
    fun value(value: Number?): MoshiWriter = writer.value(value)
    fun nullValue(): MoshiWriter = writer.nullValue()
    fun getPath(): String = writer.path

    fun V(name: String) = name(name)
    fun e() = beginObject()
    fun n() = endObject()
}
