// Moshi under the names that the code imports from the package json: JsonMapper (also json.Moshi) is the
// app's Moshi, ExperimentProvider (also json.JsonAdapter) its JsonAdapter, with its Factory. Thin wrappers
// on nn's (t_2, y_2, q_2, c0_2) that hand on to the real Moshi.
package json

import java.lang.reflect.Type
import nn.c0_2
import nn.q_2
import nn.t_2
import nn.y_2
import com.squareup.moshi.JsonReader as MoshiReader
import com.squareup.moshi.JsonWriter as MoshiWriter

typealias JsonToken = MoshiReader.Token
typealias Moshi = JsonMapper
typealias JsonAdapter<T> = ExperimentProvider<T>

class JsonReader(reader: MoshiReader) : t_2(reader) {
    class Options(options: MoshiReader.Options) : a_2(options) {
        companion object {
            @JvmStatic
            fun of(vararg names: String) = Options(MoshiReader.Options.of(*names))
        }
    }
}

class JsonWriter(writer: MoshiWriter) : y_2(writer)

abstract class ExperimentProvider<T> : q_2<T>() {
    abstract fun fromJson(reader: JsonReader): T?

    abstract fun toJson(writer: JsonWriter, value: T?)

    final override fun fromJson(reader: t_2): T? = fromJson(reader as? JsonReader ?: JsonReader(reader.reader))

    final override fun toJson(writer: y_2, value: T?) = toJson(writer as? JsonWriter ?: JsonWriter(writer.writer), value)

    /** Moshi's JsonAdapter.Factory, handed the wrapped Moshi. */
    interface Factory : com.squareup.moshi.JsonAdapter.Factory {
        // Moshi hands a factory its own Moshi, but here each create call wraps that Moshi in a new
        // JsonMapper.
        fun create(type: Type, annotations: Set<Annotation>, moshi: JsonMapper): ExperimentProvider<*>?

        override fun create(type: Type, annotations: Set<Annotation>, moshi: com.squareup.moshi.Moshi) =
            create(type, annotations, JsonMapper(moshi))
    }

    internal class Of<T>(private val real: com.squareup.moshi.JsonAdapter<T>) : ExperimentProvider<T>() {
        override fun fromJson(reader: JsonReader): T? = real.fromJson(reader.reader)

        override fun toJson(writer: JsonWriter, value: T?) = real.toJson(writer.writer, value)

        override fun toString() = real.toString()
    }
}

class JsonMapper(moshi: com.squareup.moshi.Moshi) : c0_2(moshi) {
    fun <T> adapter(type: Type?, annotations: Set<Annotation>, fieldName: String?): ExperimentProvider<T> =
        wrap(moshi.adapter<T>(type, annotations, fieldName))

    fun <T> adapter(type: Type, annotations: Set<Annotation>): ExperimentProvider<T> = adapter(type, annotations, null)

    fun <T> adapter(type: Type): ExperimentProvider<T> = adapter(type, emptySet(), null)

    fun <T> adapter(type: Class<T>): ExperimentProvider<T> = adapter(type as Type)

    /** The adapter of a class, as adapter(type). */
    fun <T> getExperimentProvider(type: Class<T>): ExperimentProvider<T> = adapter(type as Type)

    fun <T> nextAdapter(skipPast: com.squareup.moshi.JsonAdapter.Factory, type: Type, annotations: Set<Annotation>): ExperimentProvider<T> =
        wrap(moshi.nextAdapter(skipPast, type, annotations))

    private fun <T> wrap(adapter: com.squareup.moshi.JsonAdapter<T>) = adapter as? ExperimentProvider<T> ?: ExperimentProvider.Of(adapter)
}
