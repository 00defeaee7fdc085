/*
 * Reads and writes one request line item, an object with skuId and amount, through Moshi's
 * streaming API and a single Int adapter that both fields share. fromJson collects values into
 * nullable locals while it scans keys, then builds Items once the object is closed. toJson writes
 * both fields in a fixed order.
 */
package ru.mivevik.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CalculateCartRequest_ItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalculateCartRequest.Items>() {
    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "amount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "skuId",
    )

    override fun fromJson(reader: JsonReader): CalculateCartRequest.Items {
        var skuId: Int? = null
        var amount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is skuId and 1 is amount, following the order given to options, and a JSON
            // null for either throws immediately.
            when (reader.selectName(options)) {
                0 -> {
                    skuId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skuId", "skuId", reader)
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                -1 -> {
                    // Unmatched keys are discarded, name first and then value, instead of failing
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CalculateCartRequest.Items(
            skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CalculateCartRequest.Items?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * 48 is 20 for GeneratedJsonAdapter, plus 2 for the parentheses, plus 26 for
     * CalculateCartRequest.Items.
     */
    override fun toString(): String = StringBuilder(48).apply {
        append("GeneratedJsonAdapter").append('(').append("CalculateCartRequest.Items").append(')')
    }.toString()
}
