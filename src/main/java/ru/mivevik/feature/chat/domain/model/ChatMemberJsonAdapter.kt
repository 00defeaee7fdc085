/*
 * Converts ChatMember to and from a JSON object in the same way as ChatJsonAdapter. fromJson
 * gathers values by key index, then rejects any missing required field. toJson writes all seven
 * keys in declaration order.
 */
package ru.mivevik.feature.chat.domain.model

import chat.MemberRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [ChatMember]. */
class ChatMemberJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMember>() {
  /**
   * Indices 0 to 6 here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId", "name",
      "role", "shopId", "shopUrl", "online", "imgUrl")

  /**
   * Built from the primitive long type, so it serves only the non-null accountId; shopId uses
   * nullableLongAdapter instead.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "accountId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val roleAdapter: JsonAdapter<MemberRole> = moshi.adapter(MemberRole::class.java,
      emptySet(), "role")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "shopId")

  /**
   * Serves both shopUrl and imgUrl, since each is a nullable string.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shopUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "online")

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(ChatMember): 20 + 1 + 10 + 1
   * characters.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ChatMember").append(')') }

  override fun fromJson(reader: JsonReader): ChatMember {
    var accountId: Long? = null
    var name: String? = null
    var role: MemberRole? = null
    var shopId: Long? = null
    var shopUrl: String? = null
    var online: Boolean? = null
    var imgUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        // The four optional fields treat JSON null and an absent key alike, and stay null in both
        // cases.
        3 -> shopId = nullableLongAdapter.fromJson(reader)
        4 -> shopUrl = nullableStringAdapter.fromJson(reader)
        5 -> online = nullableBooleanAdapter.fromJson(reader)
        6 -> imgUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only accountId, name and role can raise missingProperty, so a member object holding just
    // these three keys is accepted.
    return ChatMember(
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        shopId = shopId,
        shopUrl = shopUrl,
        online = online,
        imgUrl = imgUrl
    )
  }

  /**
   * A null member is rejected. Nullable properties are still written under their keys and passed
   * as null to their adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ChatMember?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    longAdapter.toJson(writer, value_.accountId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("role")
    roleAdapter.toJson(writer, value_.role)
    writer.name("shopId")
    nullableLongAdapter.toJson(writer, value_.shopId)
    writer.name("shopUrl")
    nullableStringAdapter.toJson(writer, value_.shopUrl)
    writer.name("online")
    nullableBooleanAdapter.toJson(writer, value_.online)
    writer.name("imgUrl")
    nullableStringAdapter.toJson(writer, value_.imgUrl)
    writer.endObject()
  }
}
