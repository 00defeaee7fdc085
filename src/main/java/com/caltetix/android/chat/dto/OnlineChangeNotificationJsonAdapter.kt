/*
 * Maps OnlineChangeNotification to and from a JSON object with keys command, onCommand and
 * accountId. Strings go through one shared String adapter and accountId through Moshi's long
 * adapter, so a value that is not an integer within Long range is rejected while reading. Absent
 * keys are reported after the object closes, and null values during the loop.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OnlineChangeNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnlineChangeNotification>() {
  private val options: Options = Options.of("command", "onCommand", "accountId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "command")

  /**
   * Long::class.java here is the primitive long class, for which Moshi supplies its built-in
   * adapter; a fractional number such as 1.5 fails to parse.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "accountId")

  /**
   * 46 is exact: 21 prefix characters, 24 for the class name and 1 closing paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OnlineChangeNotification").append(')') }

  override fun fromJson(reader: JsonReader): OnlineChangeNotification? {
    var command: String? = null
    var onCommand: String? = null
    var accountId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> command = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("command",
            "command", reader)
        1 -> onCommand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onCommand",
            "onCommand", reader)
        // A JSON null for accountId fails here even though the local is nullable, since the class
        // field is a non-null Long.
        2 -> accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "accountId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.promoteNameToValue()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnlineChangeNotification(
        command = command ?: throw Util.missingProperty("command", "command", reader),
        onCommand = onCommand ?: throw Util.missingProperty("onCommand", "onCommand", reader),
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OnlineChangeNotification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("command")
    stringAdapter.toJson(writer, value.command)
    writer.name("onCommand")
    stringAdapter.toJson(writer, value.onCommand)
    writer.name("accountId")
    longAdapter.toJson(writer, value.accountId)
    writer.endObject()
  }
}
