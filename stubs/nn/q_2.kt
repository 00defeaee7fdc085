// Thin class: Moshi JsonAdapter under its obfuscated name. It is a real Moshi JsonAdapter, so Moshi can
// use the app's generated adapters; reading and writing go through the t_2/y_2 wrappers.
package nn

import com.squareup.moshi.JsonReader as MoshiReader
import com.squareup.moshi.JsonWriter as MoshiWriter

abstract class q_2<T> : com.squareup.moshi.JsonAdapter<T>() {
    abstract fun fromJson(reader: t_2): T?

    abstract fun toJson(writer: y_2, value: T?)

    final override fun fromJson(reader: MoshiReader): T? = fromJson(JsonReader(reader))

    final override fun toJson(writer: MoshiWriter, value: T?) = toJson(JsonWriter(writer), value)

    /** A Moshi adapter seen through the wrappers. */
    internal class Of<T>(private val real: com.squareup.moshi.JsonAdapter<T>) : q_2<T>() {
        override fun fromJson(reader: t_2): T? = real.fromJson(reader.reader)

        override fun toJson(writer: y_2, value: T?) = real.toJson(writer.writer, value)

        override fun toString() = real.toString()
    }
}
