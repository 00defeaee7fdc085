/*
 * Converts one category object of an image offer block between JSON and
 * ImageOfferBlockQLModel.Category. It reads __typename, rewinds, and then hands the whole object
 * to CategoryQLModelAdapter. The rewind only works on a buffered reader, so ImageOfferBlockAdapter
 * wraps this adapter with obj(true).
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter3 : Adapter<ImageOfferBlockQLModel.Category> {

    val typenameField = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOfferBlockQLModel.Category {
        var typename: String? = null
        // Reading stops at the first selectName result other than 0. The rewind below resets the
        // position, so fields left unread here still reach the fragment adapter.
        while (true) {
            when (reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val categoryModel = CategoryQLModelAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if the object had no __typename key.
        return ImageOfferBlockQLModel.Category(
            __typename = typename!!,
            categoryQLModel = categoryModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOfferBlockQLModel.Category) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same JSON object right after __typename. The
        // surrounding braces come from the obj(true) wrapper.
        CategoryQLModelAdapter.toJson(writer, customScalarAdapters, value.categoryQLModel)
    }
}
