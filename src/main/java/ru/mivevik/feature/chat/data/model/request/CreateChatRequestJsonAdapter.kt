/*
 * Converts CreateChatRequest to and from a JSON object keyed chat, command and identifier; the
 * chat value goes through the CreateChatParams adapter supplied by Moshi. Since command and
 * identifier have defaults, fromJson records in a bit mask which of them arrived. When both are
 * present it calls the primary constructor; otherwise it makes a cached reflective call to the
 * default-arguments constructor.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CreateChatRequestJsonAdapter(
	moshi: Moshi		,
) : JsonAdapter<CreateChatRequest>() {
	private val options: JsonReader.Options = JsonReader.Options.of("chat", "command", "identifier")

	private val paramsAdapter: JsonAdapter<CreateChatParams> =
			moshi.adapter<CreateChatParams>(CreateChatParams::class.java, emptySet(), "params")

	/**
	 * One String adapter serves both command and identifier.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "command")

	@Volatile
	private var constructorRef: Constructor<CreateChatRequest>? = null

	override fun fromJson(reader: JsonReader
			): CreateChatRequest {
		var params: CreateChatParams? = null
		var command: String? = null
		var identifier: String? = null
		// Bit 1 (value 2) stands for command and bit 2 (value 4) for identifier; a cleared bit
		// means that key was read.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// The Kotlin property is params but the JSON key is chat, so error messages
					// name both.
					params = paramsAdapter.fromJson(reader) ?: throw unexpectedNull("params", "chat", reader)
				}

				1 -> {
					command = stringAdapter.fromJson(reader) ?: throw unexpectedNull("command", "command",
							reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}

				2 -> {
					identifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("identifier", "identifier",
							reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both strings were read. Example: if
		// only command is present the mask is 0xfffffffd, so the reflective path supplies the
		// identifier default.
		if (mask0 == 0xfffffff9.toInt()) {
			return CreateChatRequest(
					params = params ?: throw missingProperty("params", "chat", reader),
					command = command as String,
					identifier = identifier as String
			)
		} else {
			@Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CreateChatRequest> =
					this.constructorRef ?:
					CreateChatRequest::class.java.getDeclaredConstructor(CreateChatParams::class.java,
					String::class.java, String::class.java, Int::class.javaPrimitiveType,
					DefaultConstructorMarker::class.java).also { this.constructorRef = it }
			// params has no default, so its absence still throws here even though defaults fill in
			// the other two values.
			return localConstructor.newInstance(
					params ?: throw missingProperty("params", "chat", reader),
					command,
					identifier,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter
			, value_: CreateChatRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("chat")
		paramsAdapter.toJson(writer, value_.params)
		writer.name("command")
		stringAdapter.toJson(writer, value_.command)
		writer.name("identifier")
		stringAdapter.toJson(writer, value_.identifier)
		writer.endObject()
	}

	override fun toString(): String = buildString(39) {
			append("GeneratedJsonAdapter(").append("CreateChatRequest").append(')') }
}
