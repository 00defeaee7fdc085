/*
 * Converts a top banner between JSON and TopBannerQLModel. fromJson and toJson forward to private
 * extensions. The reader collects five fields by their index in fieldNames, and the writer emits
 * them in that same order. link and description may be null in both directions, while id, title
 * and image are required. The image object goes through PhotoLinkImageAdapter, which rewinds its
 * reader and is therefore wrapped with obj(true).
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OfferAdapter: Adapter<TopBannerQLModel> {

    /**
     * The position of each name is the branch number selectName returns in readOffer.
     */
    val fieldNames = listOf("id", "link", "title", "description", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopBannerQLModel =
        reader.readOffer(customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopBannerQLModel) =
        writer.writeOffer(customScalarAdapters, value)

    private fun JsonReader.readOffer(customScalarAdapters: CustomScalarAdapters): TopBannerQLModel {
        var id: Int? = null
        var link: String? = null
        var title: String? = null
        var description: String? = null
        var image: TopBannerQLModel.Image? = null

        // The first selectName result outside 0 to 4 ends the loop.
        while (true) {
            when (selectName(fieldNames)) {
                0 -> id = IntAdapter.fromJson(this, customScalarAdapters)
                // NullableStringAdapter turns a JSON null into a Kotlin null, so link stays
                // optional.
                1 -> link = NullableStringAdapter.fromJson(this, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(this, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(this, customScalarAdapters)
                4 -> image = PhotoLinkImageAdapter.obj(true).fromJson(this, customScalarAdapters)
                else -> break
            }
        }

        // id!!, title!! and image!! throw when their key was absent. A missing link or description
        // key just leaves that field null.
        return TopBannerQLModel(id!!, link, title!!, description, image!!)
    }

    private fun JsonWriter.writeOffer(customScalarAdapters: CustomScalarAdapters, value: TopBannerQLModel) {
        name("id")
        IntAdapter.toJson(this, customScalarAdapters, value.id)
        name("link")
        // A null link is written as a JSON null rather than left out, and the same holds for
        // description.
        NullableStringAdapter.toJson(this, customScalarAdapters, value.link)

        name("title")
        StringAdapter.toJson(this, customScalarAdapters, value.title)

        name("description")
        NullableStringAdapter.toJson(this, customScalarAdapters, value.description)

        name("image")
        // obj(true) adds the braces around the image, so PhotoLinkImageAdapter writes only fields.
        PhotoLinkImageAdapter.obj(true).toJson(this, customScalarAdapters, value.image)
    }
}
