/*
 * Converts CreateChatMember to and from a JSON object with the keys accountId, shopId and role,
 * passing each value to an adapter obtained from the Moshi instance at construction. fromJson
 * matches keys against a prebuilt options table, collects values into nullable locals, skips
 * unknown keys, and builds the object only after the JSON object has ended. toJson writes all
 * three keys in a fixed order.
 */
package ru.mivevik.feature.chat.data.model.request

import chat.MemberRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CreateChatMemberJsonAdapter(
	moshi: Moshi		,
) : JsonAdapter<CreateChatMember>() {
	private val options: JsonReader.Options = JsonReader.Options.of("accountId", "shopId", "role")

	private val accountIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "accountId")

	/**
	 * The boxed Long type is requested here, unlike accountIdAdapter, because shopId is nullable.
	 */
	private val shopIdAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
			"shopId")

	private val roleAdapter: JsonAdapter<MemberRole> = moshi.adapter<MemberRole>(MemberRole::class.java,
			emptySet(), "role")

	override fun fromJson(reader: JsonReader
			): CreateChatMember {
		var accountId: Long? = null
		var shopId: Long? = null
		var role: MemberRole? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for accountId or role fails at once; a key that never appears is
					// caught later by missingProperty.
					accountId = accountIdAdapter.fromJson(reader) ?: throw unexpectedNull("accountId",
							"accountId", reader)
				}

				1 -> {
					// shopId may be null or absent; either way it stays null and no error is
					// raised.
					shopId = shopIdAdapter.fromJson(reader)
				}

				2 -> {
					role = roleAdapter.fromJson(reader) ?: throw unexpectedNull("role", "role", reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CreateChatMember(
				accountId = accountId ?: throw missingProperty("accountId", "accountId", reader),
				shopId = shopId,
				role = role ?: throw missingProperty("role", "role", reader)
		)
	}

	override fun toJson(writer: JsonWriter
			, value_: CreateChatMember?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("accountId")
		accountIdAdapter.toJson(writer, value_.accountId)
		writer.name("shopId")
		shopIdAdapter.toJson(writer, value_.shopId)
		writer.name("role")
		roleAdapter.toJson(writer, value_.role)
		writer.endObject()
	}

	override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("CreateChatMember").append(')') }
}
