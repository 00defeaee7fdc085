package app.orders2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes a field's value with its adapter, then the name of the field that follows it, so the
 * adapters that call it write no name of their own for that next field.
 */
object FieldWriter {
    fun <T> write(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) {
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(nextName)
    }
}

fun <T> Adapter<T>.writeNamed(value: T, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
    FieldWriter.write(value, this, writer, customScalarAdapters, nextName)
