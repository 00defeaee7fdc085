/*
 * Converts OrderItemOrderBy to and from its raw string form by writing rawValue and by matching
 * rawValue when reading.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.search.input.OrderItemOrderBy
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnumValueAdapter : Adapter<OrderItemOrderBy> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderItemOrderBy {
        // The !! throws if the reader yields no string for this token.
        val rawValue = reader.nextString()!!
        // Any string that no constant matches falls back to UNKNOWN__ instead of throwing.
        return OrderItemOrderBy.values().find {
            it.rawValue == rawValue
        } ?: OrderItemOrderBy.UNKNOWN__
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderItemOrderBy
    ) {
        writer.value(value.rawValue)
    }
}
