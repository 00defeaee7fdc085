/*
 * Maps a Filter to a JSON object with an optional "description" string and a required "title"
 * string. fromJson collects the fields, and toJson writes them in that order.
 */
package app.graphql.adapters

import app.graphql.adapters.SolroZaQlModel.Filter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter

object DescriptionTitleAdapter: Adapter<SolroZaQlModel.Filter> {
    private val RESPONSE_NAMES = listOf("description", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter {
        var _description: String? = null
        var _title: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter lets description be JSON null. If the field is absent, the
                // variable stays null. Either way the Filter gets null without an error.
                0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only title is checked. A Filter read without a "title" field throws a
        // NullPointerException here.
        return Filter(
            description = _description,
            title = _title!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter) {
        // Description is written even when it is null, which produces "description": null rather
        // than leaving the key out.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
