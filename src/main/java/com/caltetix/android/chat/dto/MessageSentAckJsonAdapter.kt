/*
 * Maps MessageSentAck to and from JSON, handling its three string keys with a shared String
 * adapter and handing the nested body object to the adapter Moshi resolves for AckBody. Parsing
 * collects values in any key order, then checks that all four are present before constructing.
 * Writing emits command, identifier, onCommand and body in that order.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MessageSentAckJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageSentAck>() {
  private val options: Options = Options.of("command", "identifier", "onCommand", "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "command")

  /**
   * Requesting AckBody from Moshi lets the nested object reuse its own adapter, so rules such as
   * rejecting a missing msgIds also apply inside body.
   */
  private val ackBodyAdapter: JsonAdapter<AckBody> = moshi.adapter(AckBody::class.java,
      emptySet(), "body")

  /**
   * 36 is exact: 21 prefix characters, 14 for MessageSentAck and 1 closing paren.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MessageSentAck").append(')') }

  override fun fromJson(reader: JsonReader): MessageSentAck? {
    var command: String? = null
    var identifier: String? = null
    var onCommand: String? = null
    var body: AckBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> command = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("command",
            "command", reader)
        1 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        2 -> onCommand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onCommand",
            "onCommand", reader)
        // A body whose JSON value is null fails here, while a body object lacking msgIds fails
        // inside the nested adapter instead.
        3 -> body = ackBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.promoteNameToValue()
          reader.skipValue()
        }
      }
    }
    // endObject runs before construction so the reader is left past this object for any enclosing
    // parse.
    reader.endObject()
    return MessageSentAck(
        command = command ?: throw Util.missingProperty("command", "command", reader),
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        onCommand = onCommand ?: throw Util.missingProperty("onCommand", "onCommand", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MessageSentAck?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("command")
    stringAdapter.toJson(writer, value.command)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("onCommand")
    stringAdapter.toJson(writer, value.onCommand)
    writer.name("body")
    ackBodyAdapter.toJson(writer, value.body)
    writer.endObject()
  }
}
