/*
 * Converts CityItem.Region to and from a JSON object with the keys id, name and code, using
 * Moshi's streaming reader and writer. fromJson matches each key against a prebuilt options table
 * and passes the value to a shared Int or String adapter. It builds the Region only after the
 * object closes, so key order in the input does not matter. toJson always writes the three keys in
 * the fixed order id, name, code.
 */
package com.caltetix.android.ui.cities.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CityItem_RegionJsonAdapter(moshi: Moshi) : JsonAdapter<CityItem.Region>() {
    /**
     * Each name's index is its branch number in the when of fromJson: 0 is id, 1 is name, 2 is
     * code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * A single String adapter serves both name and code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun fromJson(reader: JsonReader): CityItem.Region {
        var id: Int? = null
        var name: String? = null
        var code: String? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                // At this point the object has ended, and any of the three keys never seen throws
                // a missing-property error, so all three are required.
                return CityItem.Region(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    code = code ?: throw Util.missingProperty("code", "code", reader)
                )
            }
            // selectName returns -1 for a key not in options. A repeated key overwrites the value
            // read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip both its name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once instead of being treated as an absent
                // key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: CityItem.Region?) {
        // This adapter never writes null. The message points callers to nullSafe() for nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * Capacity 37 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "CityItem.Region" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CityItem.Region").append(')')
    }
}
