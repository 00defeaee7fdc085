/*
 * Reads and writes NotificationToken as a JSON object with the single key token. Other keys are
 * skipped on read, and a missing or null token throws instead of producing a model.
 */
package ru.mivevik.feature.notifications.data.model

import nn.JsonAdapter
import nn.JsonReader
import nn.JsonWriter
import nn.Moshi
import pn.Util

class NotificationTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationToken>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Capacity 39 matches GeneratedJsonAdapter(NotificationToken), which is 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NotificationToken").append(')') }

    override fun fromJson(reader: JsonReader): NotificationToken {
        // If token appears twice, the later value wins because each read overwrites this local.
        var token: String? = null
        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(jsonOptions)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.n("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.f0()
                    reader.skipValue()
                }
            }
        }
        reader.k()
        return NotificationToken(
            token = token ?: throw Util.h("token", "token", reader)
        )
    }

    /**
     * Exactly one key is written, so the output shape stays fixed no matter which keys were
     * skipped while reading.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.V("token")
        stringAdapter.toJson(writer, value_.token)
        writer.n()
    }

}
