/*
 * Writes a FilterListInput as a single values key holding a JSON array of strings, inside the
 * object that ObjectAdapter opens in FilterInputAdapter.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import app.search.input.FilterListInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object StringListInputAdapter : Adapter<FilterListInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterListInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterListInput) {
        writer.name("values")
        writer.beginArray()
        // Items are written in list order through the non-null StringAdapter. An empty list
        // produces an empty array.
        for (item in value.values) {
            StringAdapter.toJson(writer, customScalarAdapters, item)
        }
        writer.endArray()
    }
}
