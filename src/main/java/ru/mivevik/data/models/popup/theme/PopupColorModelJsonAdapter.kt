/*
 * Converts PopupColorModel to and from a JSON object with the keys background and color. Both
 * values go through one Int adapter looked up with the HexColor qualifier, so the JSON form of
 * each colour is set by whatever adapter the Moshi instance has for that qualifier. Reading
 * accepts the keys in any order and skips unknown keys. It fails if either key is absent or null.
 */
package ru.mivevik.data.models.popup.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.mivevik.HexColor

class PopupColorModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopupColorModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("background", "color")

    /**
     * One adapter serves both fields because both carry the same qualifier. The last argument
     * names the field in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, setOf(HexColor()), "background"
    )

    override fun fromJson(reader: JsonReader): PopupColorModel {
        var background: Int? = null
        var color: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    background = intAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull. An
                    // absent key is caught only after the loop. If a key repeats, the later value
                    // wins.
                    if (background == null) {
                        throw Util.unexpectedNull("background", "background", reader)
                    }
                }
                1 -> {
                    color = intAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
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
        // Example: {"color": ..., "extra": 1} skips extra and leaves background null, so
        // missingProperty is thrown for background.
        return PopupColorModel(
            background = background ?: throw Util.missingProperty("background", "background", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PopupColorModel?) {
        // A null model cannot be written as an object, so callers must wrap the adapter with
        // nullSafe to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        intAdapter.toJson(writer, value.background)
        writer.name("color")
        intAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity, 37, equals the length of the appended text.
        return buildString(37) { append("GeneratedJsonAdapter(PopupColorModel)") }
    }
}
