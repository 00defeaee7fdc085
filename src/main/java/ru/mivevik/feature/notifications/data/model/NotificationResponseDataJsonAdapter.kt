/*
 * Reads and writes NotificationResponseData as a JSON object with the one key has, skipping any
 * other key on read and writing only has.
 */
package ru.mivevik.feature.notifications.data.model

import nn.JsonAdapter
import nn.JsonReader
import nn.JsonWriter
import nn.Moshi
import pn.Util

class NotificationResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResponseData>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("has")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "has")

    /**
     * Capacity 46 equals the length of GeneratedJsonAdapter(NotificationResponseData), which is 21
     * + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NotificationResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationResponseData {
        // Starting at null rather than false means an absent has key throws after the loop instead
        // of reading as false, while an explicit null throws inside the loop.
        var has: Boolean? = null
        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(jsonOptions)) {
                0 -> has = booleanAdapter.fromJson(reader) ?: throw Util.n("has", "has", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.f0()
                    reader.skipValue()
                }
            }
        }
        reader.k()
        return NotificationResponseData(
            has = has ?: throw Util.h("has", "has", reader)
        )
    }

    /**
     * A null value throws before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.V("has")
        booleanAdapter.toJson(writer, value_.has)
        writer.n()
    }

}
