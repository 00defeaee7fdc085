/*
 * Reads and writes CreateChatParams as a JSON object with type and members keys. Because members
 * has a default value, fromJson uses an int bit mask to track whether members was seen. When it
 * was seen, the primary constructor is called directly. When it was not, the Kotlin
 * default-arguments constructor is looked up by reflection, cached, and given the mask so that the
 * empty-list default is applied.
 */
package ru.mivevik.feature.chat.data.model.request

import chat.ChatType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CreateChatParamsJsonAdapter(
	moshi: Moshi		,
) : JsonAdapter<CreateChatParams>() {
	private val options: JsonReader.Options = JsonReader.Options.of("type", "members")

	private val typeAdapter: JsonAdapter<ChatType> = moshi.adapter<ChatType>(ChatType::class.java,
			emptySet(), "type")

	private val membersAdapter: JsonAdapter<List<CreateChatMember>> = moshi.adapter<List<CreateChatMember>>(Types.newParameterizedType(List::class.java, CreateChatMember::class.java),
			emptySet(), "members")

	/**
	 * Marked volatile so a constructor cached by one thread is visible to others; two threads
	 * racing only repeat the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<CreateChatParams>? = null

	override fun fromJson(reader: JsonReader
			): CreateChatParams {
		var type: ChatType? = null
		var members: List<CreateChatMember>? = null
		// Starts with all bits set; clearing bit 1 (value 2) marks members as present. Example:
		// after members is read, -1 and 0xfffffffd gives 0xfffffffd.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
				}

				1 -> {
					members = membersAdapter.fromJson(reader) ?: throw unexpectedNull("members", "members",
							reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The mask equals this only when members was read, so the cast below never sees null.
		if (mask0 == 0xfffffffd.toInt()) {
			return CreateChatParams(
					type = type ?: throw missingProperty("type", "type", reader),
					members = members as List<CreateChatMember>
			)
		} else {
			// The default-arguments constructor takes the parameters, then the mask and a marker
			// passed as null; a set bit tells it to use that parameter's default.
			@Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CreateChatParams> =
					this.constructorRef ?:
					CreateChatParams::class.java.getDeclaredConstructor(ChatType::class.java, List::class.java,
					Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
					this.constructorRef = it }
			return localConstructor.newInstance(
					type ?: throw missingProperty("type", "type", reader),
					members,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter
			, value_: CreateChatParams?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("type")
		typeAdapter.toJson(writer, value_.type)
		writer.name("members")
		membersAdapter.toJson(writer, value_.members)
		writer.endObject()
	}

	override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("CreateChatParams").append(')') }
}
