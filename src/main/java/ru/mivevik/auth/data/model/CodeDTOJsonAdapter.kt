/*
 * Converts CodeDTO to and from JSON, where code must be present and non-null but login may be null
 * or absent. Parsing gathers both fields in any order, skips unknown keys and then builds the DTO.
 * Writing always emits code, then login.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CodeDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "login")

    private val codeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Typed as nullable so fromJson can store a JSON null without the unexpected-null check used
     * for code.
     */
    private val loginAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "login")

    override fun fromJson(reader: JsonReader): CodeDTO {
        reader.beginObject()

        var code: Int? = null
        var login: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> login = loginAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"code":1234} yields CodeDTO(1234, null), while {"login":"x"} throws for the missing
        // code.
        return CodeDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            login = login
        )
    }

    override fun toJson(writer: JsonWriter, value: CodeDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)

        writer.name("login")
        // login is passed even when null; how a null is written is left to loginAdapter and the
        // writer's settings.
        loginAdapter.toJson(writer, value.login)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("CodeDTO").append(')')
        }
}
