/*
 * Reads and writes the OTP request as a JSON object with one required phone string, using Moshi
 * streaming calls. fromJson keeps the value in a nullable local and checks it only after the whole
 * object has been consumed, while toJson writes the one key directly.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UzumIdOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UzumIdOtpRequest>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("phone")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): UzumIdOtpRequest {
        var phone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null phone fails here, and a missing one fails when the object is
                // built below. If the key repeats, the last value wins.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                -1 -> {
                    // Unknown keys are skipped name first and then value, because selectName does
                    // not consume an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return UzumIdOtpRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UzumIdOtpRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    /**
     * 38 = a 21-character prefix + 16 characters of class name + 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UzumIdOtpRequest").append(')')
    }
}
