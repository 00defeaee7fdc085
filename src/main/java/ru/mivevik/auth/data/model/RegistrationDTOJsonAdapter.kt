/*
 * Converts between RegistrationDTO and a JSON object with the string fields phone and platform,
 * reading and writing both through one String adapter obtained from Moshi. fromJson walks the
 * object's names in any order, keeps the last value seen for a repeated key and skips unknown
 * keys, then builds the object only once both fields were found. toJson writes the two fields in a
 * fixed order and refuses a null value.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationDTO>() {
    /**
     * The position in this list is the index selectName returns, so 0 maps to phone and 1 to
     * platform; reordering the list also requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phone")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationDTO)"

    override fun fromJson(reader: JsonReader): RegistrationDTO {
        var phone: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> phone = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                        reader)
                1 -> platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationDTO(
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
