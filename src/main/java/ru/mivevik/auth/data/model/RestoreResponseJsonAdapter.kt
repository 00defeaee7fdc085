/*
 * Converts RestoreResponse to and from a JSON object with the single string key codeSum. fromJson
 * reads names until the object ends, skipping any it does not know, and only then checks that
 * codeSum was present. toJson always writes exactly that one key.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RestoreResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("codeSum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "codeSum")

    override fun toString(): String = "GeneratedJsonAdapter(RestoreResponse)"

    override fun fromJson(reader: JsonReader): RestoreResponse {
        var codeSum: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for codeSum is rejected here with a message naming the
                // field. The case where the key never appears is handled separately and is caught
                // after endObject.
                0 -> codeSum = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeSum",
                        "codeSum", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestoreResponse(
                codeSum = codeSum ?: throw Util.missingProperty("codeSum", "codeSum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codeSum")
        this.stringAdapter.toJson(writer, value_.codeSum)
        writer.endObject()
    }
}
