/*
 * Reads and writes TypingNotification as a JSON object holding a string chatId and a numeric
 * accountId. It uses String and Long adapters taken from Moshi at construction. fromJson accepts
 * the keys in any order, skips unknown ones and checks completeness after the object closes. A
 * null value therefore fails at once, while an absent key fails only at the end. toJson always
 * writes chatId first, then accountId.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TypingNotificationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TypingNotification>() {
    /**
     * Index 0 maps to chatId and index 1 to accountId in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatId",
            "accountId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "chatId")

    /**
     * Decodes accountId as a 64-bit integer.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "accountId")

    /**
     * Capacity 40 matches the result's length: 21 for the prefix, 18 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
            (StringBuilder(40).apply {
                append("GeneratedJsonAdapter(").append("TypingNotification")
                append(')')
            }).toString()

    override fun fromJson(reader: JsonReader): TypingNotification {
        var chatId: String? = null
        // Nullable so that an absent key can be told apart after the loop, since 0 would be a
        // valid account id.
        var accountId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("chatId", "chatId", reader)
                }
                1 -> {
                    accountId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("accountId", "accountId",
                                    reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next key for hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"chatId":"a"} leaves accountId null, so missingProperty for accountId is
        // thrown here, after endObject.
        return TypingNotification(
                chatId = chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
                accountId = accountId ?: throw Util.missingProperty("accountId", "accountId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TypingNotification?) {
        if (value == null) {
            // Writing null is refused; wrap the adapter with nullSafe() to emit JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("accountId")
        longAdapter.toJson(writer, value.accountId)
        writer.endObject()
    }
}
