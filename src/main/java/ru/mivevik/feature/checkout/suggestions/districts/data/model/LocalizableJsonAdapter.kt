/*
 * Converts Localizable to and from a JSON object with the required string keys ru and uz. A single
 * String adapter, ruAdapter, serves both keys on read and on write, because both properties are
 * plain strings.
 */
package ru.mivevik.feature.checkout.suggestions.districts.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocalizableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Localizable>() {
    /**
     * Index 0 selects ru and index 1 selects uz.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ru", "uz")

    private val ruAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ru")

    /**
     * Capacity 33 is the exact length of the result: a 21-character prefix, 11 characters for
     * Localizable and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Localizable").append(')') }

    /**
     * Keys may arrive in any order, and unknown keys are skipped. A null for either key throws
     * when it is read. A missing key throws once the object is closed, so a returned value always
     * has both strings.
     */
    override fun fromJson(reader: JsonReader): Localizable {
        var ru: String? = null
        var uz: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ru = ruAdapter.fromJson(reader)
                    if (ru == null) {
                        throw Util.unexpectedNull("ru", "ru", reader)
                    }
                }
                1 -> {
                    uz = ruAdapter.fromJson(reader)
                    if (uz == null) {
                        throw Util.unexpectedNull("uz", "uz", reader)
                    }
                }
            }
        }
        reader.endObject()
        return Localizable(
            ru = ru ?: throw Util.missingProperty("ru", "ru", reader),
            uz = uz ?: throw Util.missingProperty("uz", "uz", reader)
        )
    }

    /**
     * Output always lists ru then uz. A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Localizable?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ru")
        ruAdapter.toJson(writer, value_.ru)
        writer.name("uz")
        ruAdapter.toJson(writer, value_.uz)
        writer.endObject()
    }
}
