/*
 * Serialises PaginationInput as the offset and limit fields of a JSON object, for sending only.
 * Reading one back always throws, because the type is input-only.
 */
package adapter

import app.search.input.PaginationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OffsetLimitAdapter : Adapter<PaginationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationInput) {
        // Only the names and values are written here, so the caller opens the enclosing object and
        // closes it afterwards.
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, value.offset)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    }


}
