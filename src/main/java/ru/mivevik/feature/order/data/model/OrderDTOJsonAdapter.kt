/*
 * Converts OrderDTO to and from a JSON object with a single required numeric "orderId" key.
 * fromJson walks the object's keys and matches each one by index against the options table. It
 * builds the DTO only after the object closes. toJson writes that same single key back out.
 */
package ru.mivevik.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDTO>() {
    /**
     * selectName returns index 0 for "orderId" and -1 for any other key, and the when branches in
     * fromJson rely on those indexes.
     */
    val options: JsonReader.Options = JsonReader.Options.of("orderId")

    val orderIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orderId")


    override fun fromJson(reader: JsonReader): OrderDTO? {
        var orderId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, instead of being treated the same
                    // as a missing key.
                    orderId = orderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its value, which keeps the reader
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "orderId" never appeared, construction fails with a missing-property error. If the
        // key appeared more than once, the last value read wins.
        return OrderDTO(
                orderId ?: throw Util.missingProperty(
                        "orderId", "orderId",
                        reader
                )
        )
    }


    override fun toJson(writer: JsonWriter, value: OrderDTO?) {
        if (value == null) {
            // A null value is rejected outright rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        value.orderId.let { orderIdAdapter.toJson(writer, it) }
        writer.endObject()
    }


    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("OrderDTO").append(')')
    }
}
