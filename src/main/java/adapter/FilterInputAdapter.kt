/*
 * Writes a FilterInput's fields into a JSON object the caller has already opened. filterType is
 * written as its raw string and id is written every time, but range and list are written only when
 * supplied. The range and list objects go through ObjectAdapter, which opens and closes the inner
 * object around PriceRangeInputAdapter or StringListInputAdapter.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import q9.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import q9.present
import app.search.input.FilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FilterInputAdapter : Adapter<FilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterInput) {
        writer.name("filterType")
        writer.value(value.filterType.rawValue)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // An absent Optional writes no key at all. A present one writes the key even when it holds
        // null, and the nullable wrapper turns that null into JSON null.
        if (value.range is Optional.Present) {
            writer.name("range")
            ObjectAdapter(PriceRangeInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.range)
        }
        if (value.list is Optional.Present) {
            writer.name("list")
            ObjectAdapter(StringListInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.list)
        }
    }
}
