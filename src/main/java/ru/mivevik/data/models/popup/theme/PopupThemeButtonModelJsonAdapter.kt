/*
 * Converts PopupThemeButtonModel to and from a JSON object with the keys primary, alternative and
 * contextual. Each value is parsed by the adapter Moshi supplies for PopupColorModel. Unlike the
 * colour adapter, this one requires no key: absent keys leave the field null and the object is
 * still built. Writing emits all three names in a fixed order.
 */
package ru.mivevik.data.models.popup.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PopupThemeButtonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopupThemeButtonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("primary", "alternative", "contextual")

    /**
     * The adapter is requested without qualifiers. The last argument is the field name used in
     * error messages.
     */
    private val colorModelAdapter: JsonAdapter<PopupColorModel> = moshi.adapter(
        PopupColorModel::class.java, emptySet(), "primary"
    )

    override fun fromJson(reader: JsonReader): PopupThemeButtonModel {
        var primary: PopupColorModel? = null
        var alternative: PopupColorModel? = null
        var contextual: PopupColorModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // There is no null check here. Whatever the nested adapter returns, including null, is
            // stored, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> primary = colorModelAdapter.fromJson(reader)
                1 -> alternative = colorModelAdapter.fromJson(reader)
                2 -> contextual = colorModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopupThemeButtonModel(
            primary = primary,
            alternative = alternative,
            contextual = contextual
        )
    }

    /**
     * Every key is written even when its value is null. For those fields, the nested adapter's
     * handling of null decides the output.
     */
    override fun toJson(writer: JsonWriter, value: PopupThemeButtonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        colorModelAdapter.toJson(writer, value.primary)
        writer.name("alternative")
        colorModelAdapter.toJson(writer, value.alternative)
        writer.name("contextual")
        colorModelAdapter.toJson(writer, value.contextual)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity, 43, equals the length of the appended text.
        return buildString(43) { append("GeneratedJsonAdapter(PopupThemeButtonModel)") }
    }
}
