/*
 * Maps the OTP response object to and from JSON with Moshi streaming calls. Only
 * nextOtpRequestTime is read, and any other key is passed over. Its value is checked for presence
 * only after endObject, and toJson writes it back as a string without reformatting it.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UzumIdOtpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UzumIdOtpResponse>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("nextOtpRequestTime")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextOtpRequestTime")

    override fun fromJson(reader: JsonReader): UzumIdOtpResponse {
        var nextOtpRequestTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull right away instead of waiting for the
                // final check. Duplicate keys keep the later value.
                0 -> nextOtpRequestTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextOtpRequestTime", "nextOtpRequestTime", reader)
                -1 -> {
                    // An unmatched name is still pending after selectName returns -1, so it is
                    // skipped before its value, however nested that value is.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with a null local only when the key never appeared, and then
        // missingProperty is thrown.
        return UzumIdOtpResponse(
            nextOtpRequestTime = nextOtpRequestTime ?: throw Util.missingProperty("nextOtpRequestTime", "nextOtpRequestTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UzumIdOtpResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nextOtpRequestTime")
        stringAdapter.toJson(writer, value_.nextOtpRequestTime)
        writer.endObject()
    }

    /**
     * 39 = a 21-character prefix + 17 characters of class name + 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UzumIdOtpResponse").append(')')
    }
}
