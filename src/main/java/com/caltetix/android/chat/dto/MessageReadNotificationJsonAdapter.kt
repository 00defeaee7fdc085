/*
 * Maps MessageReadNotification to and from a flat JSON object of four string keys, using one
 * shared String adapter for every field. fromJson collects each value into a nullable local as its
 * key appears, in any order, and builds the object only after the closing brace. A missing key
 * therefore fails there, while an explicit null fails as soon as it is read. toJson always writes
 * the keys in declaration order.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MessageReadNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageReadNotification>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 3 must stay in the
   * same order as these names.
   */
  private val options: Options = Options.of("command", "onCommand", "chatId", "msgId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "command")

  /**
   * 45 equals 21 prefix characters plus 23 for the class name plus the closing paren.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MessageReadNotification").append(')') }

  override fun fromJson(reader: JsonReader): MessageReadNotification? {
    var command: String? = null
    var onCommand: String? = null
    var chatId: String? = null
    var msgId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and unknown keys such as an extra field are
      // skipped rather than rejected.
      when (reader.selectName(options)) {
        0 -> command = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("command",
            "command", reader)
        1 -> onCommand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onCommand",
            "onCommand", reader)
        2 -> chatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chatId",
            reader)
        3 -> msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msgId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.promoteNameToValue()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageReadNotification(
        command = command ?: throw Util.missingProperty("command", "command", reader),
        onCommand = onCommand ?: throw Util.missingProperty("onCommand", "onCommand", reader),
        chatId = chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
        msgId = msgId ?: throw Util.missingProperty("msgId", "msgId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MessageReadNotification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("command")
    stringAdapter.toJson(writer, value.command)
    writer.name("onCommand")
    stringAdapter.toJson(writer, value.onCommand)
    writer.name("chatId")
    stringAdapter.toJson(writer, value.chatId)
    writer.name("msgId")
    stringAdapter.toJson(writer, value.msgId)
    writer.endObject()
  }
}
