/*
 * Converts Chat to and from a JSON object, with one Moshi adapter per property type obtained once
 * in the constructor. fromJson collects values into nullable locals in whatever order the keys
 * arrive, then builds the Chat and fails if a required field never appeared. toJson writes all
 * nine keys in a fixed order. The options table and the index branches in fromJson must stay in
 * step.
 */
package ru.mivevik.feature.chat.domain.model

import chat.ChatType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [Chat]. */
class ChatJsonAdapter(moshi: Moshi) : JsonAdapter<Chat>() {
  /**
   * selectName returns each name's position in this table as the index handled in fromJson, so
   * inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "members", "messages",
      "type", "name", "hidden", "unreadMsgsCount", "actorId", "imgUrl")

  /**
   * Shared by id and name, which are both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val membersAdapter: JsonAdapter<List<ChatMember>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMember::class.java), emptySet(), "members")

  private val messagesAdapter: JsonAdapter<MutableList<ChatMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessage::class.java), emptySet(), "messages")

  private val typeAdapter: JsonAdapter<ChatType> = moshi.adapter(ChatType::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hidden")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadMsgsCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "actorId")

  /**
   * This is the only property allowed to be null, so no null check is made when reading it.
   */
  private val imgUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imgUrl")

  /**
   * Capacity 26 is the exact length of the result, GeneratedJsonAdapter(Chat): 20 + 1 + 4 + 1
   * characters.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Chat").append(')') }

  override fun fromJson(reader: JsonReader): Chat {
    var id: String? = null
    var members: List<ChatMember>? = null
    var messages: MutableList<ChatMessage>? = null
    var type: ChatType? = null
    var name: String? = null
    var hidden: Boolean? = null
    var unreadMsgsCount: Int? = null
    var actorId: Long? = null
    var imgUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and if a key repeats, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here at once, before the rest of the
        // object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> members = membersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members",
            reader)
        2 -> messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages",
            reader)
        3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        5 -> hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden", "hidden", reader)
        6 -> unreadMsgsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadMsgsCount",
            "unreadMsgsCount", reader)
        7 -> actorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actorId", "actorId",
            reader)
        // An explicit null and an absent key both leave imgUrl null.
        8 -> imgUrl = imgUrlAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any required local still null here means its key was never present. Arguments are checked in
    // parameter order, so if both id and name are missing, the error names id.
    return Chat(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        members = members ?: throw Util.missingProperty("members", "members", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        hidden = hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
        unreadMsgsCount = unreadMsgsCount ?: throw Util.missingProperty("unreadMsgsCount", "unreadMsgsCount",
            reader),
        actorId = actorId ?: throw Util.missingProperty("actorId", "actorId", reader),
        imgUrl = imgUrl
    )
  }

  /**
   * Rejects a null Chat instead of writing JSON null; a caller that needs null written wraps this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Chat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("members")
    membersAdapter.toJson(writer, value_.members)
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value_.hidden)
    writer.name("unreadMsgsCount")
    intAdapter.toJson(writer, value_.unreadMsgsCount)
    writer.name("actorId")
    longAdapter.toJson(writer, value_.actorId)
    writer.name("imgUrl")
    imgUrlAdapter.toJson(writer, value_.imgUrl)
    writer.endObject()
  }
}
