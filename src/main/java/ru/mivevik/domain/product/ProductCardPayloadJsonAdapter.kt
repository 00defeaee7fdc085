/*
 * Turns a JSON object with keys data and promotion into a ProductCardPayload and back. The nested
 * adapters come from the Moshi instance at construction, and options fixes the key indexes that
 * fromJson switches on.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProductCardPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardPayload>() {

    public override fun fromJson(reader: JsonReader): ProductCardPayload {
        var data_: ProductCardPayloadData? = null
        var promotion: ProductCardPayloadPromotion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                // A null data value fails at once, and a repeated key keeps the last value.
                0 -> data_ = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> promotion = promotionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data must have appeared in the object, while promotion stays null if absent.
        return ProductCardPayload(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            promotion = promotion
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductCardPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        // The promotion key is written even when its value is null.
        writer.name("promotion")
        promotionAdapter.toJson(writer, value_.promotion)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) { 
        append("GeneratedJsonAdapter(ProductCardPayload)")
     }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "promotion")

    private val dataAdapter: JsonAdapter<ProductCardPayloadData> = moshi.adapter(ProductCardPayloadData::class.java, emptySet(), "data")

    private val promotionAdapter: JsonAdapter<ProductCardPayloadPromotion> = moshi.adapter(ProductCardPayloadPromotion::class.java, emptySet(), "promotion")
}
