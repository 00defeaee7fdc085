/*
 * Writes an OrderItemFilter, whose only field is orderBy, into a JSON object the caller has
 * opened, and hands the enum value to EnumValueAdapter.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import q9.Optional
import com.apollographql.apollo3.api.nullable
import q9.present
import app.search.input.OrderItemFilter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderByInputAdapter : Adapter<OrderItemFilter> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderItemFilter {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderItemFilter
    ) {
        // When orderBy is absent nothing is written, so the caller's object stays empty. When it
        // is present it is written as its raw string, or as null if the value it holds is null.
        if (value.orderBy is Optional.Present) {
            writer.name("orderBy")
            EnumValueAdapter.nullable().present()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.orderBy
                )
        }
    }
}
