/*
 * Decodes and encodes the inner-action section of a popup theme with Moshi. The two nested blocks
 * go to their own adapters, and both colour ints go to one HexColor-qualified Int adapter.
 * fromJson loops over the object's keys, assigns whichever of the four known names appear and
 * skips the rest, then builds the model with null for anything absent. toJson writes all four
 * names in a fixed order.
 */
package ru.mivevik.data.models.popup.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.mivevik.HexColor

class PopupThemeInnerActionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupThemeInnerActionModel>() {
    /**
     * Option indexes 0 to 3 map to the when branches in fromJson, so the order of these names must
     * match those branches.
     */
    private val options = JsonReader.Options.of("codeBlock", "timerBlock", "contextualPlainText", "background")

    private val codeBlockAdapter = moshi.adapter<PopupThemeInnerActionCodeBlockModel>(PopupThemeInnerActionCodeBlockModel::class.java, emptySet(), "codeBlock")

    private val timerBlockAdapter = moshi.adapter<PopupThemeInnerActionTimerBlockModel>(PopupThemeInnerActionTimerBlockModel::class.java, emptySet(), "timerBlock")

    /**
     * Shared by contextualPlainText and background; the HexColor qualifier makes Moshi pick the
     * adapter registered for that annotation rather than the plain Int one.
     */
    private val contextualPlainTextAdapter = moshi.adapter<Int>(Int::class.javaObjectType, setOf(HexColor()),"contextualPlainText")

    override fun fromJson(reader: JsonReader): PopupThemeInnerActionModel {
        reader.beginObject()
        var codeBlock: PopupThemeInnerActionCodeBlockModel? = null
        var timerBlock: PopupThemeInnerActionTimerBlockModel? = null
        var contextualPlainText: Int? = null
        var background: Int? = null
        // A key repeated in the input overwrites the earlier value, since each branch simply
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> codeBlock = codeBlockAdapter.fromJson(reader)
                1 -> timerBlock = timerBlockAdapter.fromJson(reader)
                2 -> contextualPlainText = contextualPlainTextAdapter.fromJson(reader)
                3 -> background = contextualPlainTextAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both skipName and
                    // skipValue are needed to move the reader past it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopupThemeInnerActionModel(
            codeBlock = codeBlock,
            timerBlock = timerBlock,
            contextualPlainText = contextualPlainText,
            background = background
        )
    }

    override fun toJson(writer: JsonWriter, value_: PopupThemeInnerActionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codeBlock")
        codeBlockAdapter.toJson(writer, value_.codeBlock)
        writer.name("timerBlock")
        timerBlockAdapter.toJson(writer, value_.timerBlock)
        writer.name("contextualPlainText")
        contextualPlainTextAdapter.toJson(writer, value_.contextualPlainText)
        writer.name("background")
        contextualPlainTextAdapter.toJson(writer, value_.background)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PopupThemeInnerActionModel").append(')')
    }
}
