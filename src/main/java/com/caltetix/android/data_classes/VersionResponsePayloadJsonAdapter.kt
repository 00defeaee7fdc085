/*
 * Converts between JSON and VersionResponsePayload with Moshi; the payload's only property is the
 * required string status. fromJson scans the object, keeps the last status it sees and skips every
 * other key. It fails if status is null or absent, and toJson writes a single status key.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class VersionResponsePayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<VersionResponsePayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "status")

    /**
     * Capacity 44 matches the length of GeneratedJsonAdapter(VersionResponsePayload), counted as
     * 20 + 1 + 22 + 1.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("VersionResponsePayload").append(')') }

    public override fun fromJson(reader: JsonReader): VersionResponsePayload {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is status, and -1 marks an unknown key, which is skipped with its value.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                        "status", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // Raises missingProperty when no status key appeared, for example for an empty object {}.
        return VersionResponsePayload(
            status = status ?: throw missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VersionResponsePayload?) {
        // A null payload cannot be written; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
