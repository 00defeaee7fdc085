/*
 * Writes a FilterRangeInput's optional min and max bounds as nullable doubles, inside the object
 * that ObjectAdapter opens in FilterInputAdapter.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import q9.Optional
import q9.present
import app.search.input.FilterRangeInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PriceRangeInputAdapter : Adapter<FilterRangeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterRangeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterRangeInput) {
        // Each bound is written only if it was supplied. A range with only min set therefore
        // serializes with a single min key, and a range with neither bound set becomes an empty
        // object.
        if (value.min is Optional.Present) {
            writer.name("min")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.min)
        }
        if (value.max is Optional.Present) {
            writer.name("max")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.max)
        }
    }
}
