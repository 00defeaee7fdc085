/*
 * Reads and writes ChangePasswordDTO objects through Moshi, with one shared String adapter for
 * both fields. fromJson collects newPassword and oldPassword in any order, skips unknown keys and
 * builds the DTO only after the object closes. toJson always writes newPassword first.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("newPassword", "oldPassword")

    /**
     * Looked up once and reused for both password fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newPassword")

    override fun fromJson(reader: JsonReader): ChangePasswordDTO {
        reader.beginObject()

        var newPassword: String? = null
        var oldPassword: String? = null

        // A JSON null for either password throws immediately; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> newPassword = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)

                1 -> oldPassword = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldPassword", "oldPassword", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"newPassword":"a"} this throws a missing-property error for oldPassword.
        return ChangePasswordDTO(
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader),
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)

        writer.name("oldPassword")
        stringAdapter.toJson(writer, value.oldPassword)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ChangePasswordDTO").append(')')
        }
}
