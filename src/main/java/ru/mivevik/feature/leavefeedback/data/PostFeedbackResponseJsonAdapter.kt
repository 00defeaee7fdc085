/*
 * Moshi adapter for PostFeedbackResponse. It reads only the error key, skipping any other key
 * together with its value, and writes an object with that single key.
 */
package ru.mivevik.feature.leavefeedback.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostFeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostFeedbackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")
    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "error")

    override fun toString(): String = "GeneratedJsonAdapter(PostFeedbackResponse)"

    override fun fromJson(reader: JsonReader): PostFeedbackResponse {
        // error stays null when the key is absent or holds JSON null, so an empty object yields a
        // response with no error.
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> error = errorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PostFeedbackResponse(
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, postFeedbackResponse: PostFeedbackResponse?) {
        // As with the request adapter, a null response is refused unless the adapter is wrapped in
        // nullSafe.
        if (postFeedbackResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, postFeedbackResponse.error)
        writer.endObject()
    }
}
