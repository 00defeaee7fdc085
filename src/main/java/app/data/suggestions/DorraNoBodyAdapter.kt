/*
 * Reads and writes the "dorraNo" object: it scans for __typename, rewinds, and passes the whole
 * object to DorraNoElementAdapter to build the fragment. The rewind needs the buffered reader that
 * DorraNoAdapter supplies through obj(true); on write, __typename and the fragment's fields share
 * one object.
 */
package app.data.suggestions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.model.DorraNoElementAdapter
import app.graphql.query.DorraNoPagingQuery

object DorraNoBodyAdapter : Adapter<DorraNoPagingQuery.DorraNo> {

    val typenameKeys = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DorraNoPagingQuery.DorraNo {

        var typename: String? = null

        while (true) {

            when (reader.selectName(typenameKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }

        }
        // rewind so the fragment is read from the start of the object
        reader.rewind()

        // The element adapter reads from the object start, so it sees __typename too.
        val fragments = DorraNoElementAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename surfaces here as a NullPointerException, after the fragment has
        // already been read.
        return DorraNoPagingQuery.DorraNo(typename!!, fragments)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DorraNoPagingQuery.DorraNo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DorraNoElementAdapter.toJson(writer, customScalarAdapters, value.dorraNoElementQLModel)
    }
}
