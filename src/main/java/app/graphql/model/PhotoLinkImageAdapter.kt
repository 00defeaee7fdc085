/*
 * Converts the image object of a top banner to and from TopBannerQLModel.Image. It reads
 * __typename, rewinds to the start of the object, and lets PhotoLinkQLModelAdapter read the whole
 * object. The rewind needs a buffered reader, which OfferAdapter supplies through obj(true).
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoLinkImageAdapter : Adapter<TopBannerQLModel.Image> {

    val TYPENAME_FIELD = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopBannerQLModel.Image {
        var typename: String? = null
        // The first selectName result other than 0 ends the loop. Fields skipped here are read
        // again after the rewind.
        while (true) {
            when (reader.selectName(TYPENAME_FIELD)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val photoLinkQLModel = PhotoLinkQLModelAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if the image object had no __typename key.
        return TopBannerQLModel.Image(
            typename!!,
            photoLinkQLModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopBannerQLModel.Image) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Photo link fields are written into the same object right after __typename.
        PhotoLinkQLModelAdapter.toJson(writer, customScalarAdapters, value.photoLinkQLModel)
    }

}
