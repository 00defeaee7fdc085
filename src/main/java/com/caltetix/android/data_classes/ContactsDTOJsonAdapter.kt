/*
 * Converts ContactsDTO to and from a JSON object with two string fields, type and value. Reading
 * walks each key and matches it against a fixed option list; if a key repeats, its later value
 * overwrites the earlier one. Unknown keys are skipped along with their values. Both fields are
 * required and non-null, so a missing or null field throws.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContactsDTO>() {
    /**
     * The option indexes match the when branches below: 0 is type and 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(")
            append("ContactsDTO")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ContactsDTO {
        var type: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "value", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContactsDTO(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactsDTO?) {
        // Null is refused here; callers who need to write null wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
