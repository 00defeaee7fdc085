/*
 * Reads and writes VideoAction as a JSON object, with separate adapters for the int id, the two
 * strings and the nullable ContextMenuAction. The class has no default values, so fromJson needs
 * no mask. It collects fields into nullable locals and checks the required ones only after the
 * object ends. toJson always writes all four keys.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "videoId", "videoType", "userActionType", "contextMenu"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE, emptySet(), "videoId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "videoType"
    )

    /**
     * Declared nullable because contextMenu may be absent or null.
     */
    private val contextMenuAdapter: JsonAdapter<ContextMenuAction?> =
        moshi.adapter(
            ContextMenuAction::class.java, emptySet(), "contextMenu"
        )

    override fun toString(): String = "GeneratedJsonAdapter(VideoAction)"

    override fun fromJson(reader: JsonReader): VideoAction {
        // Each local stays null until its key is read, so the end of fromJson can tell which keys
        // were missing.
        var videoId: Int? = null
        var videoType: String? = null
        var userActionType: String? = null
        var contextMenu: ContextMenuAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three required keys throws unexpectedNull here; a
                // missing key throws missingProperty below instead.
                0 -> videoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoId", "videoId", reader
                )
                1 -> videoType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoType", "videoType", reader
                )
                2 -> userActionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userActionType", "userActionType", reader
                )
                // There is no null check, so a null or absent contextMenu just leaves the field
                // null.
                3 -> contextMenu = contextMenuAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so if both videoId and videoType are missing, the
        // error reports videoId.
        return VideoAction(
            videoId ?: throw Util.missingProperty("videoId", "videoId", reader),
            videoType ?: throw Util.missingProperty("videoType", "videoType", reader),
            userActionType
                ?: throw Util.missingProperty("userActionType", "userActionType", reader),
            contextMenu
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoId")
        intAdapter.toJson(writer, value.videoId)
        writer.name("videoType")
        stringAdapter.toJson(writer, value.videoType)
        writer.name("userActionType")
        stringAdapter.toJson(writer, value.userActionType)
        // The key is written even when contextMenu is null; how that value appears is left to
        // contextMenuAdapter.
        writer.name("contextMenu")
        contextMenuAdapter.toJson(writer, value.contextMenu)
        writer.endObject()
    }
}
