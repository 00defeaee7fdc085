/*
 * Converts NotAmount to and from a JSON object with one amount key. It hands the value itself to
 * the String adapter obtained from the Moshi instance passed in.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotAmountJsonAdapter(moshi: Moshi) : JsonAdapter<NotAmount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "amount"
    )

    /**
     * The capacity of 31 equals the returned text's length: 21 for the prefix, 9 for the name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NotAmount").append(')')
    }

    override fun fromJson(reader: JsonReader): NotAmount {
        reader.beginObject()
        var amount: String? = null
        while (reader.hasNext()) {
            // If amount is missing or is a JSON null, the local stays null, so an empty object
            // yields NotAmount(null); if the key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotAmount(
            amount = amount
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotAmount?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(
            writer,
            value_.amount
        )
        writer.endObject()
    }
}
