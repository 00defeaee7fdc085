/*
 * Maps ResendSmsResponse to and from a single-field JSON object whose only key, codeSumHash, is
 * read and written with Moshi's primitive int adapter. Any other key is skipped, so extra fields
 * in the input do not stop parsing.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResendSmsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResendSmsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("codeSumHash")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "codeSumHash")

    override fun toString(): String = "GeneratedJsonAdapter(ResendSmsResponse)"

    override fun fromJson(reader: JsonReader): ResendSmsResponse {
        // Stays null until the key is seen; reaching endObject with it still null means the key
        // was absent, which throws a missing-property error rather than defaulting to 0.
        var codeSumHash: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> codeSumHash = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeSumHash",
                        "codeSumHash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResendSmsResponse(
                codeSumHash = codeSumHash ?: throw Util.missingProperty("codeSumHash", "codeSumHash", reader)
        )
    }

    /**
     * Throws on null so the adapter itself stays non-nullable; callers that need to write null
     * must wrap it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ResendSmsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codeSumHash")
        this.intAdapter.toJson(writer, value_.codeSumHash)
        writer.endObject()
    }
}
