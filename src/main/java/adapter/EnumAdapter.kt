/*
 * Reads and writes OrderItemStatus as its raw JSON string. Reading matches the string against
 * every constant's rawValue, and writing emits the constant's rawValue unchanged.
 */
package adapter

import app.search.input.OrderItemStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnumAdapter : Adapter<OrderItemStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderItemStatus {
        // The !! throws if nextString returns null instead of a string.
        val rawValue = reader.nextString()!!
        // Unrecognised raw values fall back to UNKNOWN__
        return OrderItemStatus.values().firstOrNull { it.rawValue == rawValue } ?: OrderItemStatus.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderItemStatus) {
        writer.value(value.rawValue)
    }

}
