/*
 * Converts one content item between JSON and DorraNoBlockQLModel.Content. It reads __typename,
 * rewinds to the start of the object, and lets CategoryItemAdapter read the whole object into
 * dorraNoQLModel. The rewind needs a buffered reader, which DorraNoBlockAdapter supplies through
 * obj(true).
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DorraNoContentAdapter : Adapter<DorraNoBlockQLModel.Content> {

    val typenameField = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DorraNoBlockQLModel.Content {
        var typename: String? = null
        // The first selectName result other than 0 ends the loop. Fields skipped here are read
        // again after the rewind.
        while (true) {
            when (reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val dorraNo = CategoryItemAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws if the item had no __typename key.
        return DorraNoBlockQLModel.Content(
            __typename = typename!!,
            dorraNoQLModel = dorraNo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DorraNoBlockQLModel.Content
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment adapter writes its fields into the same object right after __typename.
        CategoryItemAdapter.toJson(writer, customScalarAdapters, value.dorraNoQLModel)
    }
}
