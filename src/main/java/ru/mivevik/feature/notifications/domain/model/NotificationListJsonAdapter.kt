/*
 * Converts NotificationList to and from a JSON object whose list key holds an array. The elements
 * go through a set adapter that Moshi builds for NotificationsItem. Unlike the nullable fields
 * elsewhere, list is required when reading.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.notifications2.NotificationsItem

class NotificationListJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Types.newParameterizedType describes Set<NotificationsItem>, so Moshi supplies a collection
     * adapter, and items that compare equal end up as one entry.
     */
    private val setAdapter: JsonAdapter<Set<NotificationsItem>> = moshi.adapter(
        Types.newParameterizedType(
            Set::class.java,
            NotificationsItem::class.java
        ), emptySet(), "list"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NotificationList")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationList {
        reader.beginObject()
        var list: Set<NotificationsItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for list throws at once through Util.unexpectedNull,
                    // without waiting for the object to close.
                    list = setAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the list key is missing, Util.missingProperty throws; an empty array still passes and
        // yields an empty set.
        return NotificationList(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationList?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("list")
        setAdapter.toJson(
            writer,
            value_.list
        )
        writer.endObject()
    }
}
