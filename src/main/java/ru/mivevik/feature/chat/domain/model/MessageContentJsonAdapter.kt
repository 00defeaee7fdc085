/*
 * Reads and writes MessageContent as a JSON object with two required keys, type and data. fromJson
 * collects each key into a nullable local, skips unknown keys, and builds the value once the
 * object ends. toJson writes type first, then data.
 */
package ru.mivevik.feature.chat.domain.model

import chat.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessageContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageContent>() {
    /**
     * Index 0 is type and index 1 is data, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val typeAdapter: JsonAdapter<ContentType> =
            moshi.adapter(ContentType::class.java, emptySet(), "type")

    private val dataAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "data")

    /**
     * Capacity 36 is the exact length of the result: a 21-character prefix, 14 characters for
     * MessageContent and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MessageContent").append(')') }

    /**
     * An explicit null for either key throws as soon as it is read. A key that never appears
     * throws only after endObject, when the constructor arguments are resolved. A repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MessageContent {
        var type: ContentType? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        return MessageContent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null value throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MessageContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
