/*
 * Reads and writes DorraNoBlockQLModel, whose only field, content, is a JSON array of objects that
 * DorraNoContentAdapter decodes one by one. The public fromJson and toJson just forward to private
 * reader and writer extensions, which hold the field loop and the written field order.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DorraNoBlockAdapter : Adapter<DorraNoBlockQLModel> {
    /**
     * The position of each name in this list is the branch number selectName returns in
     * readDorraNoBlock.
     */
    val contentField = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DorraNoBlockQLModel {
        return reader.readDorraNoBlock(customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DorraNoBlockQLModel) {
        writer.writeDorraNoBlock(customScalarAdapters, value)
    }

    private fun JsonReader.readDorraNoBlock(customScalarAdapters: CustomScalarAdapters): DorraNoBlockQLModel {
        var content: List<DorraNoBlockQLModel.Content>? = null
        while (true) {
            when (selectName(contentField)) {
                // Each list item is buffered by obj(true) so DorraNoContentAdapter can
                // rewind it.
                0 -> content = DorraNoContentAdapter.obj(true).list().fromJson(this, customScalarAdapters)
                else -> break
            }
        }
        // content!! throws when the object had no content key. An empty array gives an empty list
        // and passes.
        return DorraNoBlockQLModel(content!!)
    }

    private fun JsonWriter.writeDorraNoBlock(
        customScalarAdapters: CustomScalarAdapters,
        value: DorraNoBlockQLModel
    ) {
        name("content")
        // obj(true) writes the braces around each item, so DorraNoContentAdapter only writes
        // fields.
        DorraNoContentAdapter.obj(true).list().toJson(this, customScalarAdapters, value.content)
    }
}
