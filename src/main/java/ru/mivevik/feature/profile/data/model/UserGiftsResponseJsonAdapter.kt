/*
 * Moshi adapter that reads and writes UserGiftsResponse as a JSON object with the single key
 * amountAvailable, leaving the number itself to the Int adapter from the given Moshi. Reading
 * fails if the key is absent or its value is null, and unknown keys are ignored.
 */
package ru.mivevik.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UserGiftsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserGiftsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "amountAvailable")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "availableBoxesCount")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UserGiftsResponse").append(')') }

    /**
     * Example: {"amountAvailable": 3, "x": 1} yields availableBoxesCount 3 with x skipped. {}
     * throws missingProperty after the loop, and {"amountAvailable": null} throws unexpectedNull
     * at once.
     */
    override fun fromJson(reader: JsonReader): UserGiftsResponse {
        var availableBoxesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    availableBoxesCount = this.intAdapter.fromJson(reader)
                    if (availableBoxesCount == null) {
                        throw unexpectedNull("availableBoxesCount",
                                "amountAvailable", reader)
                    }
                }
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key check, so the whole object is consumed even when
        // that check then throws.
        reader.endObject()
        return UserGiftsResponse(
            availableBoxesCount = availableBoxesCount ?: throw missingProperty(
                    "availableBoxesCount", "amountAvailable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGiftsResponse?) {
        // Only non-null values are written; null values need the nullSafe() wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amountAvailable")
        this.intAdapter.toJson(writer, value.availableBoxesCount)
        writer.endObject()
    }
}
