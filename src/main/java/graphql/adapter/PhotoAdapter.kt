/*
 * Converts a photo object whose only field, link, is read and written through LinkAdapter wrapped
 * in obj(), which supplies the braces of the nested object.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.adapter.ProductReviewsQlModel.Link
import graphql.adapter.ProductReviewsQlModel.Photo

object PhotoAdapter : Adapter<Photo> {
    val FIELDS = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Photo {
        var __link: Link? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> __link = LinkAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // link is required, so a photo object without it throws NullPointerException here instead
        // of producing a Photo.
        return Photo(
            link = __link!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Photo) {
        writer.name("link")
        LinkAdapter.obj().toJson(writer, customScalarAdapters, value.link)
    }
}
