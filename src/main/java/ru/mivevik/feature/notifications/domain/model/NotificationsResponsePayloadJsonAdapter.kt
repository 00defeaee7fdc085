/*
 * Converts NotificationsResponsePayload to and from a flat JSON object with six optional keys.
 * Three adapters from Moshi cover the field types: a boxed Int for id, String for content, date,
 * title and url, and a boxed Boolean for isEvent. Reading stores each key in a local in whatever
 * order the keys arrive and then builds the object. Writing emits all six keys in a fixed order.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationsResponsePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationsResponsePayload>() {
    /**
     * Positions 0 to 5 here must line up with the when branches in fromJson; reordering one
     * without the other puts values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "content", "date",
        "isEvent", "title", "url"
    )

    /**
     * javaObjectType requests the boxed Integer, whose adapter turns a JSON null into null instead
     * of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    /**
     * One String adapter serves four fields, and the label content only names this lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "content"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isEvent"
    )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NotificationsResponsePayload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationsResponsePayload {
        reader.beginObject()
        var id: Int? = null
        var content: String? = null
        var date: String? = null
        var isEvent: Boolean? = null
        var title: String? = null
        var url: String? = null
        // No field is required, so an empty object yields a payload whose six fields are all null,
        // and unknown keys are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = integerAdapter.fromJson(reader)
                }

                1 -> {
                    content = stringAdapter.fromJson(reader)
                }

                2 -> {
                    date = stringAdapter.fromJson(reader)
                }

                3 -> {
                    isEvent = booleanAdapter.fromJson(reader)
                }

                4 -> {
                    title = stringAdapter.fromJson(reader)
                }

                5 -> {
                    url = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationsResponsePayload(
            id = id,
            content = content,
            date = date,
            isEvent = isEvent,
            title = title,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationsResponsePayload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The output order is id, content, date, isEvent, title, url, whatever order the keys were
        // read in.
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("content")
        stringAdapter.toJson(
            writer,
            value_.content
        )
        writer.name("date")
        stringAdapter.toJson(
            writer,
            value_.date
        )
        writer.name("isEvent")
        booleanAdapter.toJson(
            writer,
            value_.isEvent
        )
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("url")
        stringAdapter.toJson(
            writer,
            value_.url
        )
        writer.endObject()
    }
}
