// Thin class: Moshi JsonReader under its obfuscated name (e = beginObject, b0 = selectName, f0 = skipName,
// k = endObject); the readable nn.JsonReader and json.JsonReader extend it. Every call goes to the real reader.
package nn

import com.squareup.moshi.JsonReader as MoshiReader

open class t_2(@JvmField val reader: MoshiReader) {
    /** Moshi JsonReader.Options (a = of). */
    open class a_2(@JvmField val options: MoshiReader.Options) {
        companion object {
            @JvmStatic
            fun a(vararg names: String) = a_2(MoshiReader.Options.of(*names))
        }
    }

    fun beginObject() = reader.beginObject()
    fun endObject() = reader.endObject()
    fun beginArray() = reader.beginArray()
    fun endArray() = reader.endArray()
    fun hasNext() = reader.hasNext()
    fun peek(): MoshiReader.Token = reader.peek()
    fun selectName(options: a_2) = reader.selectName(options.options)
    fun nextName(): String = reader.nextName()
    fun skipName() = reader.skipName()
    fun skipValue() = reader.skipValue()
    fun nextString(): String = reader.nextString()
    fun nextInt() = reader.nextInt()
    fun nextLong() = reader.nextLong()
    fun nextDouble() = reader.nextDouble()
    fun nextBoolean() = reader.nextBoolean()
    fun <T> nextNull(): T? = reader.nextNull()
    fun promoteNameToValue() = reader.promoteNameToValue()
    fun getPath(): String = reader.path

    fun e() = beginObject()
    fun b0(options: a_2) = selectName(options)
    fun f0() = skipName()
    fun k() = endObject()
}
