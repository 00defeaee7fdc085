/*
 * Reads and writes PasswordDTO through Moshi, with an Int adapter for code and one String adapter
 * shared by login and password. fromJson matches each key against a three-name table, skips
 * unknown ones and throws on any JSON null. Once the object is closed, it throws for whichever
 * field never appeared. toJson writes code, login and password in that order.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordDTO>() {
    /**
     * Indexes 0, 1 and 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "login", "password")

    private val codeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Reused for password, so both string fields share one lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "login")

    override fun fromJson(reader: JsonReader): PasswordDTO {
        reader.beginObject()

        var code: Int? = null
        var login: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> login = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login", "login", reader)
                2 -> password = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":1,"login":"a"} the code and login checks pass and password throws a
        // missing-property error.
        return PasswordDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            login = login ?: throw Util.missingProperty("login", "login", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PasswordDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)

        writer.name("login")
        stringAdapter.toJson(writer, value.login)

        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("PasswordDTO").append(')')
        }
}
