/*
 * Converts LouisUploadResponse to and from a JSON object through Moshi, using one delegate adapter
 * per field type, each fetched from the Moshi instance once at construction. Reading matches each
 * key against a fixed option table, stores the value in a local variable, and builds the object
 * after the closing brace. Writing emits both keys in a fixed order. Both fields are nullable, so
 * absent keys, null values and an empty object all give nulls rather than errors.
 */
package ru.mivevik.mediapicker.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LouisUploadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LouisUploadResponse>() {
    /**
     * Positions here must match the when branches in fromJson: index 0 is error and 1 is payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error",
        "payload"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableLouisUploadResponsePayloadAdapter:
            JsonAdapter<LouisUploadResponsePayload?> =
        moshi.adapter(LouisUploadResponsePayload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): LouisUploadResponse {
        var error: String? = null
        var payload: LouisUploadResponsePayload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                0 -> error = this.nullableStringAdapter.fromJson(reader)
                1 -> payload = this.nullableLouisUploadResponsePayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LouisUploadResponse(
            error = error,
            payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value_: LouisUploadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("payload")
        this.nullableLouisUploadResponsePayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the 21 prefix characters plus 19 for the type name plus the closing
        // parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("LouisUploadResponse").append(')')
        }
    }
}
