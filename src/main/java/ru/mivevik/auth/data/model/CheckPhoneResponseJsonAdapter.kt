/*
 * Maps CheckPhoneResponse to and from a JSON object with a single required boolean, used. Reading
 * uses a primitive boolean adapter, ignores unknown keys and rejects null or absent values.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPhoneResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckPhoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("used")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "used")

    override fun fromJson(reader: JsonReader): CheckPhoneResponse {
        reader.beginObject()

        var used: Boolean? = null
        // If the used key appears twice, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> used = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("used", "used", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with used still null and fails here rather than
        // defaulting to false.
        return CheckPhoneResponse(
            used = used ?: throw Util.missingProperty("used", "used", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckPhoneResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("used")
        booleanAdapter.toJson(writer, value.used)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("CheckPhoneResponse").append(')')
        }
}
