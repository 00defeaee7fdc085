/*
 * Reads and writes a Link1 as a JSON object with one required string, "high". The object's braces
 * come from an obj() wrapper, not from this adapter.
 */
package app.graphql.adapters

import app.graphql.adapters.SolroZaQlModel.Link1
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter

object HighStringAdapter: Adapter<SolroZaQlModel.Link1> {
    private val RESPONSE_NAMES = listOf("high")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link1 {
        var _high: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _high = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // _high is null when the object had no "high" field, and then the !! throws a
        // NullPointerException. If the field repeats, the last value wins.
        return Link1(
            high = _high!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Link1) {
        writer.name("high")
        StringAdapter.toJson(writer, customScalarAdapters, value.high)
    }
}
