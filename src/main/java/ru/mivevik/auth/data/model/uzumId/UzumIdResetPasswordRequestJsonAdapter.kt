/*
 * Converts the reset-password request between JSON and its data class with Moshi streaming calls.
 * Reading accepts keys in any order, ignores every key other than password, and checks that the
 * password arrived only after the object is closed. Writing emits exactly one key.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UzumIdResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UzumIdResetPasswordRequest>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("password")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): UzumIdResetPasswordRequest {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null password value is rejected at once. If the key occurs twice, the later
                // string replaces the earlier one.
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // selectName does not consume an unrecognised name, so skipName must come
                    // before skipValue or the reader would fall out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the object had no password key, this throws missingProperty instead of building the
        // request.
        return UzumIdResetPasswordRequest(
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UzumIdResetPasswordRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    /**
     * 48 = a 21-character prefix + 26 characters of class name + 1 for ')'.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UzumIdResetPasswordRequest").append(')')
    }
}
