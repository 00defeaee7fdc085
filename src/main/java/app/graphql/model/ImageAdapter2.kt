/*
 * Converts the image object of an image offer block to and from ImageOfferBlockQLModel.Image. It
 * pairs the object's __typename with a PhotoLinkQLModel that PhotoLinkQLModelAdapter reads from
 * the same object. The reader is rewound between the two reads, so it must be buffered.
 * ImageOfferBlockAdapter wraps this adapter with obj(true) for that.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter2 : Adapter<ImageOfferBlockQLModel.Image> {

    val typenameField = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOfferBlockQLModel.Image {
        var typename: String? = null
        // The first selectName result other than 0 ends the loop. The rewind then gives the
        // fragment the full object.
        while (true) {
            when (reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val photoLink = PhotoLinkQLModelAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if the image object had no __typename key.
        return ImageOfferBlockQLModel.Image(
            __typename = typename!!,
            photoLinkQLModel = photoLink
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOfferBlockQLModel.Image) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Photo link fields follow __typename inside the same object. The braces come from the
        // obj(true) wrapper.
        PhotoLinkQLModelAdapter.toJson(writer, customScalarAdapters, value.photoLinkQLModel)
    }
}
