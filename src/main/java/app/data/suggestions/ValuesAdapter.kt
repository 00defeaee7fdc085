/*
 * Reads and writes the text-suggestion block of GetSuggestsQuery, whose only field "values" is a
 * nullable list of non-null strings.
 */
package app.data.suggestions

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.query.GetSuggestsQuery

object ValuesAdapter : Adapter<GetSuggestsQuery.OnTextSuggestionsBlock> {

    val valueKeys = listOf("values")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSuggestsQuery.OnTextSuggestionsBlock {

        // Unlike the other adapters here, a missing "values" key is not an error: values stays
        // null and the block is built with it.
        var values: List<String>? = null

        while (true) {
            when (reader.selectName(valueKeys)) {
                0 -> values = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetSuggestsQuery.OnTextSuggestionsBlock(values)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestsQuery.OnTextSuggestionsBlock,
    ) {

        writer.name("values")
        // The key is always written; a null list is written as a JSON null rather than left out.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.values)

    }
}
