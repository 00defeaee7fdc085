/*
 * Reads and writes the top-level data of DorraNoPagingQuery, whose only field is "dorraNo". The
 * field's object is handed to DorraNoBodyAdapter, wrapped in obj(true) in both directions, so the
 * body adapter sees a complete, rewindable object on read and gets its braces written on write.
 */
package app.data.suggestions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.query.DorraNoPagingQuery

object DorraNoAdapter : Adapter<DorraNoPagingQuery.Data> {

    val dorraNoKeys = listOf("dorraNo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DorraNoPagingQuery.Data {

        var dorraNo : DorraNoPagingQuery.DorraNo? = null

        while (true) {

            when (reader.selectName(dorraNoKeys)) {
                // obj(true) buffers the object so that DorraNoBodyAdapter can rewind after
                // reading __typename.
                0 -> dorraNo = DorraNoBodyAdapter.obj(true).fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when dorraNo is missing from the data.
        val _dorraNo = dorraNo!!

        return DorraNoPagingQuery.Data(_dorraNo)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DorraNoPagingQuery.Data,
    ) {
        writer.name("dorraNo")
        // Writing uses the same obj(true) wrapper as reading; the wrapper opens and closes the
        // object around the body's __typename and fragment fields.
        DorraNoBodyAdapter.obj(true).toJson(writer, customScalarAdapters, value.dorraNo)
    }
}
