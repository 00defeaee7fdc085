/*
 * Converts UserInfoResponse to and from a JSON object for Moshi. fromJson reads keys in any order,
 * passes the "error" and "payload" values to the nested adapters and skips every other key. toJson
 * writes both keys in a fixed order. Neither field is checked for null, so an absent key or a JSON
 * null just leaves that field null.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.mivevik.data.models.order.UserInfoResponsePayload

/**
 * Moshi JSON adapter for [UserInfoResponse].
 */
public class UserInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoResponse>() {
    /**
     * selectName returns 0 for "error", 1 for "payload" and -1 for any other key, so this order
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "payload")
    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")
    private val payloadAdapter: JsonAdapter<UserInfoResponsePayload?> = moshi.adapter(UserInfoResponsePayload::class.java, emptySet(),
            "payload")

    override fun fromJson(reader: JsonReader): UserInfoResponse {
        reader.beginObject()

        var error: String? = null
        var payload: UserInfoResponsePayload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = errorAdapter.fromJson(reader)
                1 -> payload = payloadAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return UserInfoResponse(error, payload)
    }

    override fun toJson(writer: JsonWriter, value: UserInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the returned label: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
    }
}
