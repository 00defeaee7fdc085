/*
 * Converts between CydatoAvailableLimitStatusResponse and a JSON object with the single key
 * limitStatus. fromJson reads that string, ignores every other key, and builds the response after
 * the object closes; toJson writes the one key back. The options and string adapter are built once
 * from the given Moshi and reused.
 */
package uz.uzum.feature.installment.limit.webpage.di.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CydatoAvailableLimitStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CydatoAvailableLimitStatusResponse>() {
    /**
     * Index 0 in this list selects the limitStatus branch in fromJson; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limitStatus")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "limitStatus")

    override fun fromJson(reader: JsonReader): CydatoAvailableLimitStatusResponse {
        var limitStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    limitStatus = stringAdapter.fromJson(reader)
                    // A JSON null under limitStatus fails here, while an absent key fails only
                    // when the response is built.
                    limitStatus ?: throw Util.unexpectedNull("limitStatus",
                        "limitStatus",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CydatoAvailableLimitStatusResponse(
            limitStatus = limitStatus ?: throw Util.missingProperty("limitStatus",
                "limitStatus",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CydatoAvailableLimitStatusResponse?) {
        // A null input is rejected rather than written; callers that need null output must wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limitStatus")
        stringAdapter.toJson(writer, value_.limitStatus)
        writer.endObject()
    }

    /**
     * 56 is the exact length: 21 for "GeneratedJsonAdapter(", 34 for
     * "CydatoAvailableLimitStatusResponse", and 1 for ')'.
     */
    override fun toString(): String = buildString(capacity = 56) {
        append("GeneratedJsonAdapter(").append("CydatoAvailableLimitStatusResponse").append(')')
    }
}
