/*
 * Converts MakeOrderResponse to and from JSON with Moshi. Four child adapters, one per value type,
 * are created once from the given Moshi and shared by all properties of that type. fromJson
 * collects keys into local nullable variables and builds the response without any required-field
 * checks. toJson writes all nine keys back in the order of options.
 */
package ru.mivevik.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MakeOrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeOrderResponse>() {

    /**
     * Indices 0 to 8 follow this list and must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("eshopId", "items", "orderId", "recipientAmount",
        "recipientCurrency", "text", "customerId", "paymentItems", "deliveryPrice")

    /**
     * javaObjectType selects java.lang.Integer, so null is accepted; this adapter serves both
     * eshopId and customerId.
     */
    private val integerAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "eshopId")

    /**
     * Serves both items and paymentItems as List<OrderItem>.
     */
    private val itemsAdapter =
        moshi.adapter<List<OrderItem>?>(Types.newParameterizedType(MutableList::class.java,
            OrderItem::class.java), emptySet(), "items")

    /**
     * Boxed Long adapter for orderId, so null is allowed.
     */
    private val longAdapter =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "orderId")

    /**
     * Shared by recipientAmount and deliveryPrice; it is boxed so that null is allowed.
     */
    private val doubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "recipientAmount")

    /**
     * Shared by recipientCurrency and text.
     */
    private val stringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "recipientCurrency")


    /**
     * Never throws for missing keys: an absent key and an explicit null both leave the field null,
     * so {} yields a response with all nine fields null.
     */
    override fun fromJson(reader: JsonReader): MakeOrderResponse {
        reader.beginObject()
        var eshopId: Int? = null
        var items: List<OrderItem>? = null
        var orderId: Long? = null
        var recipientAmount: Double? = null
        var recipientCurrency: String? = null
        var text: String? = null
        var customerId: Int? = null
        var paymentItems: List<OrderItem>? = null
        var deliveryPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eshopId = integerAdapter.fromJson(reader)
                1 -> items = itemsAdapter.fromJson(reader)
                2 -> orderId = longAdapter.fromJson(reader)
                3 -> recipientAmount = doubleAdapter.fromJson(reader)
                4 -> recipientCurrency = stringAdapter.fromJson(reader)
                5 -> text = stringAdapter.fromJson(reader)
                6 -> customerId = integerAdapter.fromJson(reader)
                7 -> paymentItems = itemsAdapter.fromJson(reader)
                8 -> deliveryPrice = doubleAdapter.fromJson(reader)
                -1 -> {
                    // No key matched, so the name and its value are skipped to move on to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MakeOrderResponse(
            eshopId,
            items,
            orderId,
            recipientAmount,
            recipientCurrency,
            text,
            customerId,
            paymentItems,
            deliveryPrice,
        )
    }

    /**
     * Every key is written, including those whose value is null; whether nulls reach the output is
     * left to the writer and the child adapters.
     */
    override fun toJson(writer: JsonWriter, value: MakeOrderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eshopId")
        integerAdapter.toJson(writer, value.eshopId)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("orderId")
        longAdapter.toJson(writer, value.orderId)
        writer.name("recipientAmount")
        doubleAdapter.toJson(writer, value.recipientAmount)
        writer.name("recipientCurrency")
        stringAdapter.toJson(writer, value.recipientCurrency)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("customerId")
        integerAdapter.toJson(writer, value.customerId)
        writer.name("paymentItems")
        itemsAdapter.toJson(writer, value.paymentItems)
        writer.name("deliveryPrice")
        doubleAdapter.toJson(writer, value.deliveryPrice)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact result length: 21 for the prefix, 17 for MakeOrderResponse and
        // 1 for the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("MakeOrderResponse").append(')')
        }
    }
}
