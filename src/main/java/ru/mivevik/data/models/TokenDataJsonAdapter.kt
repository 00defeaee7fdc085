/*
 * Converts TokenData to and from a JSON object with snake_case keys. One non-null String adapter
 * serves the three required tokens, and a second String adapter reads scope without a null check.
 * fromJson takes the values in any order and skips unknown keys. A required token given as null
 * throws inside the loop. One left out throws after endObject, checked in the order access, type,
 * refresh.
 */
package ru.mivevik.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<TokenData>() {

	/**
	 * The order of this list sets the indices 0 to 3 that the when branches match on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type", "refresh_token", "scope")

	private val stringAdapter: JsonAdapter<String>

	private val nullableStringAdapter: JsonAdapter<String?>

	init {
		val emptySet = emptySet<Annotation>()
		this.stringAdapter = moshi.adapter(String::class.java, emptySet, "accessToken")
		// No null check follows reads through this adapter, so scope stays null whether its key is
		// absent or set to null.
		this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "scope")
	}

	override fun fromJson(reader: JsonReader): TokenData {
		reader.beginObject()
		var accessToken: String? = null
		var tokenType: String? = null
		var refreshToken: String? = null
		var scope: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					accessToken = this.stringAdapter.fromJson(reader)
					if (accessToken == null) {
						throw Util.unexpectedNull("accessToken", "access_token", reader)
					}
				}
				1 -> {
					tokenType = this.stringAdapter.fromJson(reader)
					if (tokenType == null) {
						throw Util.unexpectedNull("tokenType", "token_type", reader)
					}
				}
				2 -> {
					refreshToken = this.stringAdapter.fromJson(reader)
					if (refreshToken == null) {
						throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
					}
				}
				3 -> {
					scope = this.nullableStringAdapter.fromJson(reader)
				}
			}
		}
		reader.endObject()
		// Example: {"access_token":"a","token_type":"b"} passes the first two checks and throws
		// missingProperty for refreshToken.
		if (accessToken == null) {
			throw Util.missingProperty("accessToken", "access_token", reader)
		}
		if (tokenType == null) {
			throw Util.missingProperty("tokenType", "token_type", reader)
		}
		if (refreshToken == null) {
			throw Util.missingProperty("refreshToken", "refresh_token", reader)
		}
		return TokenData(accessToken, tokenType, refreshToken, scope)
	}

	override fun toJson(writer: JsonWriter, tokenData: TokenData?) {
		if (tokenData == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("access_token")
		this.stringAdapter.toJson(writer, tokenData.accessToken)
		writer.name("token_type")
		this.stringAdapter.toJson(writer, tokenData.tokenType)
		writer.name("refresh_token")
		this.stringAdapter.toJson(writer, tokenData.refreshToken)
		// scope is handed to the writer even when it is null.
		writer.name("scope")
		this.nullableStringAdapter.toJson(writer, tokenData.scope)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(31) {
			append("GeneratedJsonAdapter(TokenData)")
		}
	}
}
