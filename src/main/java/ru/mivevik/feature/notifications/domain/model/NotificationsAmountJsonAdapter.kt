/*
 * Converts NotificationsAmount to and from JSON. It reads the statusResponse and payload keys in
 * any order and hands each value to the adapter Moshi resolves for StatusResponse or NotAmount.
 * Neither field is required here, so whatever strictness applies comes from those nested adapters.
 * When writing, both keys are emitted in a fixed order, with statusResponse first.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationsAmountJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationsAmount>() {
    /**
     * The order of the names fixes the branch numbers: 0 is statusResponse and 1 is payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusResponse", "payload")

    private val statusResponseAdapter: JsonAdapter<StatusResponse?> = moshi.adapter(
        StatusResponse::class.java, emptySet(), "statusResponse"
    )

    private val notAmountAdapter: JsonAdapter<NotAmount?> = moshi.adapter(
        NotAmount::class.java,
        emptySet(), "payload"
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NotificationsAmount")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationsAmount {
        reader.beginObject()
        var statusResponse: StatusResponse? = null
        var payload: NotAmount? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is missing stays null, and a key that repeats keeps its last
                    // value.
                    statusResponse = statusResponseAdapter.fromJson(reader)
                }

                1 -> {
                    payload = notAmountAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationsAmount(
            statusResponse = statusResponse,
            payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationsAmount?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Both names are written every time; for a null field, the output depends on the writer's
        // serializeNulls setting.
        writer.name("statusResponse")
        statusResponseAdapter.toJson(
            writer,
            value_.statusResponse
        )
        writer.name("payload")
        notAmountAdapter.toJson(
            writer,
            value_.payload
        )
        writer.endObject()
    }
}
