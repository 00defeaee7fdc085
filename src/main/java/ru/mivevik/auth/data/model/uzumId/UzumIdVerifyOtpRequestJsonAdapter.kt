/*
 * Reads and writes the verify-OTP request, an object with one required code string, through Moshi
 * streaming calls. fromJson stores the code in a nullable local while it scans the keys, skips
 * unknown keys, and requires the code only once the object has ended. toJson writes code alone.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UzumIdVerifyOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UzumIdVerifyOtpRequest>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): UzumIdVerifyOtpRequest {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null code throws here, and a later duplicate key overwrites the
                // earlier code.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // An unmatched name stays unread after selectName, so both the name and its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no code key throws missingProperty at this point.
        return UzumIdVerifyOtpRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UzumIdVerifyOtpRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * 44 = a 21-character prefix + 22 characters of class name + 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UzumIdVerifyOtpRequest").append(')')
    }
}
