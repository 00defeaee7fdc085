/*
 * Converts PopupThemeInnerActionCodeBlockModel to and from a JSON object with the required keys
 * label and promocode. Both go through the Int adapter registered for the HexColor qualifier, so
 * their JSON form follows that adapter. fromJson scans keys in any order, ignores unknown ones,
 * and rejects a null or missing value. toJson writes both keys in a fixed order.
 */
package ru.mivevik.data.models.popup.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.mivevik.HexColor

class PopupThemeInnerActionCodeBlockModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopupThemeInnerActionCodeBlockModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("label", "promocode")

    /**
     * Both fields share this adapter because they carry the same qualifier. "label" names the
     * field in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, setOf(HexColor()), "label"
    )

    override fun fromJson(reader: JsonReader): PopupThemeInnerActionCodeBlockModel {
        var label: Int? = null
        var promocode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order given to options, and -1 means the name is not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    label = intAdapter.fromJson(reader)
                    // A key that is present but null fails immediately. A later duplicate key
                    // replaces the earlier value.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    promocode = intAdapter.fromJson(reader)
                    if (promocode == null) {
                        throw Util.unexpectedNull("promocode", "promocode", reader)
                    }
                }
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys surface here. For example, {"label": x} alone throws missingProperty for
        // promocode, after the object has been fully consumed.
        return PopupThemeInnerActionCodeBlockModel(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            promocode = promocode ?: throw Util.missingProperty("promocode", "promocode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PopupThemeInnerActionCodeBlockModel?) {
        // To write null models, the adapter must be wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        intAdapter.toJson(writer, value.label)
        writer.name("promocode")
        intAdapter.toJson(writer, value.promocode)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 is the exact length of the appended text.
        return buildString(57) { append("GeneratedJsonAdapter(PopupThemeInnerActionCodeBlockModel)") }
    }
}
