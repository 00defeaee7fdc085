/*
 * Reads and writes AppProperties as a JSON object with a single app_version string key, using a
 * String adapter obtained from Moshi. fromJson walks the object's names and matches them against
 * options. It skips unknown keys and fails when app_version is null or absent. toJson writes the
 * same key back and rejects a null value unless the adapter is wrapped with nullSafe().
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AppPropertiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppProperties>() {
    /**
     * selectName returns 0 for app_version and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appVersion")

    /**
     * The capacity of 35 fits the 21 + 13 + 1 characters appended below.
     */
    override fun toString(): String = StringBuilder(35).apply {
        append("GeneratedJsonAdapter(")
        append("AppProperties")
        append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): AppProperties {
        var appVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated app_version key overwrites the earlier value, and a JSON null throws.
                0 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
                    "app_version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without app_version, such as {}, ends here with a missing-property error.
        return AppProperties(
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppProperties?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.endObject()
    }
}
