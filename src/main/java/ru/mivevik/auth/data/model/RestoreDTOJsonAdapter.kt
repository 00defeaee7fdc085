/*
 * Serializes RestoreDTO as {"login": ...} and parses it back, using one String adapter from Moshi.
 * Parsing tolerates unknown keys and repeated login keys, where the last value wins, but fails if
 * login is absent or null.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestoreDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RestoreDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("login")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "login")

    override fun toString(): String = "GeneratedJsonAdapter(RestoreDTO)"

    override fun fromJson(reader: JsonReader): RestoreDTO {
        var login: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> login = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
                        "login", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestoreDTO(
                login = login ?: throw Util.missingProperty("login", "login", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestoreDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        this.stringAdapter.toJson(writer, value_.login)
        writer.endObject()
    }
}
