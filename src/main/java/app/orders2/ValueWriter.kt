package app.orders2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import q9.m_2

/** FieldWriter for the offer fragments' adapters, which hold the wrapped CustomScalarAdapters. */
object ValueWriter {
    fun <T> write(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: m_2, writeIgnoringName: String) =
        FieldWriter.write(value, adapter, writer, customScalarAdapters.adapters, writeIgnoringName)
}
