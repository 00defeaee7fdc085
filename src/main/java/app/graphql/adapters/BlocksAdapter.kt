/*
 * Reads and writes a Recommendations value as a JSON object with one optional "blocks" array, and
 * hands each element to BlockAdapter wrapped in obj(). fromJson expects the reader to be inside
 * the object already, as obj() arranges for nested use. toJson writes only the field and leaves
 * out the braces.
 */
package app.graphql.adapters

import app.graphql.adapters.RenneMexQlModel.Block
import app.graphql.adapters.RenneMexQlModel.Recommendations
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import q9.Adapter

object BlocksAdapter: Adapter<RenneMexQlModel.Recommendations> {
    private val RESPONSE_NAMES = listOf("blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Recommendations {
        var _blocks: List<Block>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable() accepts "blocks": null and gives a null list, while the
                // elements are not wrapped in nullable(). A missing field also leaves the list
                // null, because nothing applies !! to it.
                0 -> _blocks = BlockAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        return Recommendations(
        blocks = _blocks
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Recommendations) {
        writer.name("blocks")
        BlockAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.blocks)
    }
}
