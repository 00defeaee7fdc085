/*
 * Converts SocketMessage to and from a JSON object with Moshi. Reading accepts the keys in any
 * order and fills three nullable locals. The message is built only after the object closes, so a
 * JSON null and a missing key each fail with their own JsonDataException. Writing emits the three
 * keys in a fixed order. Values go through a shared String adapter and a Chat adapter, both taken
 * from the Moshi instance at construction.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.mivevik.feature.chat.domain.model.Chat

class SocketMessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SocketMessage>() {
    /**
     * Key table for selectName. A key's position here (command 0, chat 1, identifier 2) picks the
     * branch in fromJson, so reordering it means reordering the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("command",
            "chat", "identifier")

    /**
     * Serves both command and identifier, as both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "command")

    private val chatAdapter: JsonAdapter<Chat> =
            moshi.adapter(Chat::class.java, emptySet(), "chat")

    /**
     * Capacity 35 is exactly the result's length: 21 characters of prefix, 13 of the type name and
     * the closing parenthesis.
     */
    override fun toString(): String =
            (StringBuilder(35).apply {
                append("GeneratedJsonAdapter(").append("SocketMessage")
                append(')')
            }).toString()

    override fun fromJson(reader: JsonReader): SocketMessage {
        var command: String? = null
        var chat: Chat? = null
        var identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for any known key throws at
            // once rather than waiting for the end check.
            when (reader.selectName(options)) {
                0 -> {
                    command = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("command", "command",
                                    reader)
                }
                1 -> {
                    chat = chatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("chat", "chat", reader)
                }
                2 -> {
                    identifier = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("identifier", "identifier",
                                    reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes both the name and its whole value, nested objects included, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and it is reported here as a missing
        // property.
        return SocketMessage(
                command = command ?: throw
                Util.missingProperty("command", "command", reader),
                chat = chat ?: throw
                Util.missingProperty("chat", "chat", reader),
                identifier = identifier ?: throw
                Util.missingProperty("identifier", "identifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocketMessage?) {
        if (value == null) {
            // Only non-null values are accepted; callers that may pass null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        stringAdapter.toJson(writer, value.command)
        writer.name("chat")
        chatAdapter.toJson(writer, value.chat)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }
}
