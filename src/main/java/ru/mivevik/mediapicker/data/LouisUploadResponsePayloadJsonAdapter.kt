/*
 * Converts LouisUploadResponsePayload to and from a JSON object through Moshi. One nullable string
 * adapter, fetched once from the Moshi instance, reads and writes both fields. Unknown keys are
 * skipped, and a missing or null key leaves its field null. Writing always emits key before
 * originalUrl.
 */
package ru.mivevik.mediapicker.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LouisUploadResponsePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LouisUploadResponsePayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "originalUrl"
    )

    /**
     * Shared by key and originalUrl, even though it is requested under the name key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): LouisUploadResponsePayload {
        var key: String? = null
        var originalUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name outside the table; on -1 the
            // name is still unread, so skipName has to run before skipValue.
            when (reader.selectName(this.options)) {
                0 -> key = this.nullableStringAdapter.fromJson(reader)
                1 -> originalUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LouisUploadResponsePayload(
            key = key,
            originalUrl = originalUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: LouisUploadResponsePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value_.key)
        writer.name("originalUrl")
        this.nullableStringAdapter.toJson(writer, value_.originalUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("LouisUploadResponsePayload").append(')')
        }
    }
}
