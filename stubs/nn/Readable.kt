// Moshi under the readable names that the code imports from nn: JsonReader, JsonWriter, JsonAdapter and
// Moshi are the thin wrappers of t_2, y_2, q_2 and c0_2.
package nn

import java.lang.reflect.Type
import com.squareup.moshi.JsonReader as MoshiReader
import com.squareup.moshi.JsonWriter as MoshiWriter

class JsonReader(reader: MoshiReader) : t_2(reader) {
    class Options(options: MoshiReader.Options) : a_2(options) {
        companion object {
            @JvmStatic
            fun of(vararg names: String) = Options(MoshiReader.Options.of(*names))
        }
    }
}

class JsonWriter(writer: MoshiWriter) : y_2(writer)

abstract class JsonAdapter<T> : q_2<T>() {
    abstract fun fromJson(reader: JsonReader): T?

    abstract fun toJson(writer: JsonWriter, value: T?)

    final override fun fromJson(reader: t_2): T? = fromJson(reader as? JsonReader ?: JsonReader(reader.reader))

    final override fun toJson(writer: y_2, value: T?) = toJson(writer as? JsonWriter ?: JsonWriter(writer.writer), value)

    internal class Of<T>(private val real: com.squareup.moshi.JsonAdapter<T>) : JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T? = real.fromJson(reader.reader)

        override fun toJson(writer: JsonWriter, value: T?) = real.toJson(writer.writer, value)

        override fun toString() = real.toString()
    }
}

class Moshi(moshi: com.squareup.moshi.Moshi) : c0_2(moshi) {
    /**
     * An adapter that is not already this wrapper type comes back inside JsonAdapter.Of, unlike
     * Moshi, which returns the adapter object itself.
     */
    fun <T> adapter(type: Type?, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
        moshi.adapter<T>(type, annotations, fieldName).let { it as? JsonAdapter<T> ?: JsonAdapter.Of(it) }

    fun <T> adapter(type: Type, annotations: Set<Annotation>): JsonAdapter<T> = adapter(type, annotations, null)

    fun <T> adapter(type: Type): JsonAdapter<T> = adapter(type, emptySet(), null)
}
