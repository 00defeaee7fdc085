/*
 * Converts LanronexInquire.UserAction to and from a JSON object with the keys source and payload.
 * fromJson walks the keys through options and hands each value to a nested adapter, which is built
 * once from Moshi. It then builds the data class. toJson writes both keys in a fixed order.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LanronexInquire_UserActionJsonAdapter(moshi: Moshi) : JsonAdapter<LanronexInquire.UserAction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("source", "payload")

    private val sourceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    private val payloadAdapter: JsonAdapter<VideoAction?> = moshi.adapter(VideoAction::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): LanronexInquire.UserAction {
        var text: String? = null
        var action: VideoAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for source fails here. A missing source key is caught after the
                // loop, so the two cases report different errors.
                0 -> text = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                // payload may be null or absent, and in either case action stays null.
                1 -> action = payloadAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options return -1 and are skipped along with their values, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (text == null) throw Util.missingProperty("source", "source", reader)
        return LanronexInquire.UserAction(text, action)
    }

    override fun toJson(writer: JsonWriter, value: LanronexInquire.UserAction?) {
        val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanronexInquire.UserAction)".let { builderAction ->
        StringBuilder(50).apply {
            append(builderAction)
        }.toString()
    }
}
