/*
 * Reads and writes PostFeedbackRequest as a JSON object with Moshi, delegating each field to an
 * adapter taken from the Moshi instance at construction. Reading matches keys against a prebuilt
 * options table and skips unknown keys. The request is built only after the object closes, and a
 * null or absent id, isAnonymous or rating is rejected. Writing emits the five fields in a fixed
 * order.
 */
package ru.mivevik.feature.leavefeedback.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostFeedbackRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostFeedbackRequest>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so adding or
     * reordering a key means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "content", "isAnonymous", "photos", "rating"
    )
    /**
     * Each field adapter is looked up once per adapter instance and reused for every read and
     * write.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")
    private val contentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "content")
    private val anonymousAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isAnonymous")
    private val photosAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photos")
    private val ratingAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "rating")

    override fun toString(): String = "GeneratedJsonAdapter(PostFeedbackRequest)"

    override fun fromJson(reader: JsonReader): PostFeedbackRequest {
        // Locals stay null until their key is seen, so after the loop a null means the key never
        // appeared.
        var id: Long? = null
        var content: String? = null
        var anonymous: Boolean? = null
        var photos: List<String>? = null
        var rating: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is skipped together with its whole value, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, separately from
                    // the missing-key check after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // For content and photos, a null value and an absent key both leave the field
                // null.
                1 -> content = contentAdapter.fromJson(reader)
                2 -> {
                    anonymous = anonymousAdapter.fromJson(reader)
                    if (anonymous == null) {
                        throw Util.unexpectedNull("isAnonymous", "isAnonymous", reader)
                    }
                }
                3 -> photos = photosAdapter.fromJson(reader)
                4 -> {
                    rating = ratingAdapter.fromJson(reader)
                    if (rating == null) {
                        throw Util.unexpectedNull("rating", "rating", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, an object with only id and rating throws the missing-property error for
        // isAnonymous.
        return PostFeedbackRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            content = content,
            isAnonymous = anonymous ?: throw Util.missingProperty("isAnonymous", "isAnonymous", reader),
            photos = photos,
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
        )
    }

    /**
     * A null request is refused unless the adapter is wrapped in nullSafe.
     */
    override fun toJson(writer: JsonWriter, postFeedbackRequest: PostFeedbackRequest?) {
        if (postFeedbackRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, postFeedbackRequest.id)
        writer.name("content")
        contentAdapter.toJson(writer, postFeedbackRequest.content)
        writer.name("isAnonymous")
        anonymousAdapter.toJson(writer, postFeedbackRequest.isAnonymous)
        writer.name("photos")
        photosAdapter.toJson(writer, postFeedbackRequest.photos)
        writer.name("rating")
        ratingAdapter.toJson(writer, postFeedbackRequest.rating)
        writer.endObject()
    }
}
