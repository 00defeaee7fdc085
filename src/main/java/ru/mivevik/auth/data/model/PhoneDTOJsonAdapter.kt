/*
 * Converts PhoneDTO to and from a JSON object with a single required string, phone. Reading skips
 * unknown keys, throws on a null phone at once and on an absent one after the object closes.
 * Writing emits only phone.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val phoneAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): PhoneDTO {
        reader.beginObject()

        var phone: String? = null
        // Keys other than phone, as in {"phone":"x","extra":1}, are skipped and do not fail
        // parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = this.phoneAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneDTO(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone")
        phoneAdapter.toJson(writer, value.phone)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("PhoneDTO").append(')')
        }
}
