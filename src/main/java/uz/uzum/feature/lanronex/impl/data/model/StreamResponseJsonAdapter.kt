/*
 * Reads and writes StreamResponse as a JSON object with six keys, translating between JSON names
 * and Kotlin property names. Three Moshi adapters, for string, boolean and long, are created once
 * and shared across the fields of matching type. fromJson scans keys in any order into nullable
 * locals and skips unknown ones. It constructs StreamResponse only after endObject, throwing if
 * any key is missing or null. toJson writes all six keys in a fixed order.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreamResponse>() {

    /**
     * The order of these names sets selectName's results 0 to 5. Adding a key means adding a
     * branch with the matching index below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("poster", "isActive", "link", "title", "viewers", "totalViews")
    /**
     * This one adapter handles poster, link and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isLive")
    /**
     * viewers and totalViews are read as Long, so counts beyond the Int range still parse.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "liveViews")

    override fun toJson(writer: JsonWriter, value: StreamResponse?): Unit {
        if (value == null) {
            // A null StreamResponse is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("poster")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("viewers")
        longAdapter.toJson(writer, value.liveViews)
        writer.name("totalViews")
        longAdapter.toJson(writer, value.totalViews)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StreamResponse {
        var imageUrl: String? = null
        var isLive: Boolean? = null
        var link: String? = null
        var title: String? = null
        var liveViews: Long? = null
        var totalViews: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the property and the JSON name. For example, a null
                // poster is reported as imageUrl and poster.
                0 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "poster", reader)

                1 -> isLive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isLive", "isActive", reader)

                2 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)

                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                // viewers fills liveViews, not a property named viewers, so the JSON key and the
                // Kotlin name must be kept paired here.
                4 -> liveViews = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liveViews", "viewers", reader)

                5 -> totalViews = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalViews", "totalViews", reader)

                -1 -> {
                    // Any key outside the six is dropped with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order. With both poster and link absent, the exception names
        // imageUrl.
        return StreamResponse(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "poster", reader),
            isLive = isLive ?: throw Util.missingProperty("isLive", "isActive", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            liveViews = liveViews ?: throw Util.missingProperty("liveViews", "viewers", reader),
            totalViews = totalViews ?: throw Util.missingProperty("totalViews", "totalViews", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamResponse)"
}
