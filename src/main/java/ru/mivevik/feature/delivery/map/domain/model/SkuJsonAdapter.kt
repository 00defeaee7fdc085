/*
 * Reads and writes Sku as a JSON object with skuId and amount, both parsed as longs through one
 * shared adapter. fromJson accepts the keys in any order, skips unknown ones, and builds the Sku
 * only after the object closes. toJson always writes skuId first.
 */
package ru.mivevik.feature.delivery.map.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SkuJsonAdapter(moshi: Moshi) : JsonAdapter<Sku>() {

    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "amount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "skuId")

    override fun fromJson(reader: JsonReader): Sku {
        // Null locals mark keys not yet seen, and a repeated key overwrites the earlier value.
        var skuId: Long? = null
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null is rejected immediately, while an absent key fails later
                    // through missingProperty.
                    skuId = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skuId", "skuId", reader)
                }

                1 -> {
                    amount = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
        }
        reader.endObject()
        // For {"skuId": 5}, amount is still null here, so missingProperty names it.
        return Sku(
            skuId = skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sku?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("skuId")
            this.longAdapter.toJson(writer, value_.skuId)
            writer.name("amount")
            this.longAdapter.toJson(writer, value_.amount)
            writer.endObject()
        }
    }

    /**
     * Capacity 25 is the length of GeneratedJsonAdapter(Sku).
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Sku").append(')')
    }

}
