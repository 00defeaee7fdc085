/*
 * Moshi adapter for the timer block that requires both colour keys. fromJson matches names by
 * option index and rejects an explicit null at once. After the object closes, it rejects any key
 * that never appeared. toJson always writes both keys, and one HexColor-qualified Int adapter
 * serves both fields.
 */
package ru.mivevik.data.models.popup.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.mivevik.HexColor

class PopupThemeInnerActionTimerBlockModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PopupThemeInnerActionTimerBlockModel>() {
    private val options = JsonReader.Options.of("remainLabel", "timer")

    private val remainLabelAdapter = moshi.adapter<Int>(Int::class.java, setOf(HexColor()), "remainLabel")

    override fun fromJson(reader: JsonReader): PopupThemeInnerActionTimerBlockModel {
        reader.beginObject()
        var remainLabel: Int? = null
        var timer: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws straight away through Util.unexpectedNull instead of
                // waiting for the missing-property check after the loop.
                0 -> remainLabel = remainLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "remainLabel",
                    "remainLabel",
                    reader
                )
                1 -> timer =
                    remainLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timer", "timer", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // At this point a null local only means its key was absent: for an object holding just
        // timer, remainLabel stays null and missingProperty is thrown naming remainLabel.
        reader.endObject()
        return PopupThemeInnerActionTimerBlockModel(
            remainLabel ?: throw Util.missingProperty("remainLabel", "remainLabel", reader),
            timer ?: throw Util.missingProperty("timer", "timer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PopupThemeInnerActionTimerBlockModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remainLabel")
        remainLabelAdapter.toJson(writer, value_.remainLabel)
        writer.name("timer")
        remainLabelAdapter.toJson(writer, value_.timer)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PopupThemeInnerActionTimerBlockModel").append(')')
    }
}
