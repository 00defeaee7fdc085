/*
 * Converts StatusResponse to and from a JSON object with code and message, both required. Each
 * value is first collected into a nullable local, so a key that never appeared can be told apart
 * from one that carried a value. Only after the object closes does the adapter check that both
 * were seen and build the result.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * javaPrimitiveType asks for the plain int adapter, so a number that is not a whole int, such
     * as 1.5, fails the read.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StatusResponse {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for code or message ends the read with an exception instead
                    // of leaving the local empty.
                    code = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input that has only code, such as {"code":0}, message stays null here and
        // Util.missingProperty throws for message.
        return StatusResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        integerAdapter.toJson(
            writer,
            value_.code
        )
        writer.name("message")
        stringAdapter.toJson(
            writer,
            value_.message
        )
        writer.endObject()
    }
}
