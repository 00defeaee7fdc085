/*
 * Reads and writes the outer NotificationResponse object, whose only known key data holds a nested
 * object that is handed to whatever adapter moshi supplies for NotificationResponseData.
 */
package ru.mivevik.feature.notifications.data.model

import nn.JsonAdapter
import nn.JsonReader
import nn.JsonWriter
import nn.Moshi
import pn.Util

class NotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResponse>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * This adapter is fetched once at construction, and every fromJson and toJson call delegates
     * the nested object to it.
     */
    private val dataAdapter: JsonAdapter<NotificationResponseData> = moshi.adapter(
            NotificationResponseData::class.java, emptySet(), "data")

    /**
     * Capacity 42 matches GeneratedJsonAdapter(NotificationResponse), which is 21 + 20 + 1
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NotificationResponse").append(')') }

    override fun fromJson(reader: JsonReader): NotificationResponse {
        var data: NotificationResponseData? = null
        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(jsonOptions)) {
                // Errors name the property data_ alongside the JSON key data, both here and when
                // data is missing after the loop.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.n("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.f0()
                    reader.skipValue()
                }
            }
        }
        reader.k()
        return NotificationResponse(
            data = data ?: throw Util.h("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.V("data")
        dataAdapter.toJson(writer, value_.data)
        writer.n()
    }

}
