/*
 * Maps OutChat to and from a JSON object with id and messages keys. The messages list goes through
 * a Moshi adapter built for List of OutChatMessage, so each element is handled by that type's
 * adapter. Neither field has a default, so no bit mask or reflective constructor is needed:
 * fromJson reads into nullable locals, skips unknown keys, then calls the constructor directly.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class OutChatJsonAdapter(
	moshi: Moshi		,
) : JsonAdapter<OutChat>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "messages")

	private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "id")

	private val messagesAdapter: JsonAdapter<List<OutChatMessage>> =
			moshi.adapter<List<OutChatMessage>>(Types.newParameterizedType(List::class.java,
			OutChatMessage::class.java), emptySet(), "messages")

	override fun fromJson(reader: JsonReader
			): OutChat {
		var id: String? = null
		var messages: List<OutChatMessage>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null for id is rejected here, before the end of the object
					// is reached.
					id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
				}

				1 -> {
					messages = messagesAdapter.fromJson(reader) ?: throw unexpectedNull("messages", "messages",
							reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key missing from the JSON fails here through missingProperty; an empty messages array
		// is accepted as an empty list.
		return OutChat(
				id = id ?: throw missingProperty("id", "id", reader),
				messages = messages ?: throw missingProperty("messages", "messages", reader)
		)
	}

	override fun toJson(writer: JsonWriter
			, value_: OutChat?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("id")
		idAdapter.toJson(writer, value_.id)
		writer.name("messages")
		messagesAdapter.toJson(writer, value_.messages)
		writer.endObject()
	}

	override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("OutChat")
			.append(')') }
}
