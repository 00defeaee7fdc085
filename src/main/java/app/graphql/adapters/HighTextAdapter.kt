/*
 * Converts a Link2 to and from a JSON object holding one required string field, "high". toJson
 * writes only the name and value, not the surrounding braces.
 */
package app.graphql.adapters

import app.graphql.adapters.SolroZaQlModel.Link2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter

object HighTextAdapter: Adapter<SolroZaQlModel.Link2> {
    private val RESPONSE_NAMES = listOf("high")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link2 {
        var _high: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _high = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A Link2 is built only when "high" was read. Otherwise the !! throws a
        // NullPointerException. A repeated field keeps the last value.
        return Link2(
            high = _high!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Link2) {
        writer.name("high")
        StringAdapter.toJson(writer, customScalarAdapters, value.high)
    }
}
