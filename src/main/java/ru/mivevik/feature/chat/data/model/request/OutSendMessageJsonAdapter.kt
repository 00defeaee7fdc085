/*
 * Reads and writes OutSendMessage JSON. An absent "command" falls back to the constructor default,
 * while "chat" and "identifier" stay required. fromJson records in the bit mask mask0 whether
 * command was seen. It then picks either the plain constructor or a reflective default-argument
 * constructor cached in constructorRef. toJson writes the keys in the order command, chat,
 * identifier.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OutSendMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutSendMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("command", "chat",
      "identifier")

  /**
   * Also reads and writes "identifier", which is a String as well.
   */
  private val commandAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "command")

  private val chatAdapter: JsonAdapter<OutChat> = moshi.adapter(OutChat::class.java,
      emptySet(), "chat")

  @Volatile
  private var constructorRef: Constructor<OutSendMessage>? = null

  override fun fromJson(reader: JsonReader): OutSendMessage {
    var command: String? = null
    var chat: OutChat? = null
    var identifier: String? = null
    // Starts as -1, with every bit set. While bit 0 stays set, command still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          command = commandAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("command", "command", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> chat = chatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chat", "chat", reader)
        2 -> identifier = commandAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("identifier", "identifier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when command arrived with a non-null value, so the cast below never meets null.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      OutSendMessage(
          command = command as String,
          chat = chat ?: throw Util.missingProperty("chat", "chat", reader),
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
      )
    } else {
      // Reached when command was absent. For example, {"chat":{...},"identifier":"a"} leaves mask0
      // at -1. Kotlin's default-argument constructor takes that mask, and bit 0 set makes it use
      // "SEND_MSG".
      val localConstructor: Constructor<OutSendMessage> = this.constructorRef ?:
          OutSendMessage::class.java.getDeclaredConstructor(String::class.java,
          OutChat::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          command,
          chat ?: throw Util.missingProperty("chat", "chat", reader),
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: OutSendMessage?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("command")
    commandAdapter.toJson(writer, value_.command)
    writer.name("chat")
    chatAdapter.toJson(writer, value_.chat)
    writer.name("identifier")
    commandAdapter.toJson(writer, value_.identifier)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OutSendMessage").append(')') }
}
