/*
 * Reads and writes OrdersResponse as a JSON object of twelve keys. The init block resolves one
 * delegate adapter per value type and shares them where types repeat: longAdapter serves id and
 * dateCreated, and nullableLongAdapter serves dateUpdated, issueCode and storageUntil. fromJson
 * walks the object once and stores each matched value in a nullable local. Required values reject
 * an explicit JSON null at once, and after the object ends any that never appeared are reported
 * before the constructor is called. Optional values (dateUpdated, delivery, issueCode,
 * payment_block_texts, storageUntil) stay null when missing or null, and toJson writes every key
 * in a fixed order.
 */
package ru.mivevik.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.data.models.order.DeliveryDto

class OrdersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersResponse>() {
    val deliveryAdapter: JsonAdapter<DeliveryDto>
    val paymentBlockAdapter: JsonAdapter<List<PaymentBlockResponse>>
    val itemsAdapter: JsonAdapter<List<OrderItem>>
    val contactsAdapter: JsonAdapter<UserContacts>
    /**
     * Resolved for the boxed Long type, which Moshi reads as nullable, so JSON null is accepted
     * for the optional timestamps and codes. longAdapter is resolved for the primitive type
     * instead.
     */
    val nullableLongAdapter: JsonAdapter<Long?>
    /**
     * Positions in this list are the branch numbers in fromJson, so adding or reordering a key
     * means updating both.
     */
    val options: JsonReader.Options
    val longAdapter: JsonAdapter<Long>
    val stringAdapter: JsonAdapter<String>
    val booleanAdapter: JsonAdapter<Boolean>
    val doubleAdapter: JsonAdapter<Double>

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrdersResponse" + ')';
    }

    init {
        val set: Set<Annotation> = emptySet();
        this.options = JsonReader.Options.of(
            "id",
            "price",
            "status",
            "items",
            "dateCreated",
            "dateUpdated",
            "delivery",
            "isManualPickup",
            "contacts",
            "issueCode",
            "payment_block_texts",
            "storageUntil"
        );
        this.longAdapter = moshi.adapter(Long::class.java, set, "id");
        this.doubleAdapter = moshi.adapter(Double::class.java, set, "price");
        this.stringAdapter = moshi.adapter(String::class.java, set, "status");
        this.itemsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java), set, "items");
        this.nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, set, "dateUpdated");
        this.deliveryAdapter = moshi.adapter(DeliveryDto::class.java, set, "delivery");
        this.booleanAdapter = moshi.adapter(Boolean::class.java, set, "isManualPickup");
        this.contactsAdapter = moshi.adapter(UserContacts::class.java, set, "contacts");
        this.paymentBlockAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentBlockResponse::class.java), set, "paymentBlock");
    }

    override fun fromJson(reader: JsonReader): OrdersResponse {
        // Every local starts null. A required one still null after the loop means its key never
        // appeared.
        var id = null as Long?;
        var status = null as String?;
        var items = null as List<OrderItem>?;
        var dateUpdated = null as Long?;
        var delivery = null as DeliveryDto?;
        var contacts = null as UserContacts?;
        var issueCode = null as Long?;
        var paymentBlock = null as List<PaymentBlockResponse>?;
        var storageUntil = null as Long?;
        var isManualPickup = null as Boolean?;
        var price = null as Double?;
        var dateCreated = null as Long?;
        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value, including any nested object or array, are skipped.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                0 -> {
                    val long: Long? = this.longAdapter.fromJson(reader);
                    if (long == null) {
                        // An explicit "id": null fails here, while a missing id is reported only
                        // after the object closes.
                        throw Util.unexpectedNull("id", "id", reader);
                    } else {
                        id = long;
                    }
                }
                1 -> {
                    val double: Double? = this.doubleAdapter.fromJson(reader);
                    if (double == null) {
                        throw Util.unexpectedNull("price", "price", reader);
                    } else {
                        price = double;
                    }
                }
                2 -> {
                    val string: String? = this.stringAdapter.fromJson(reader);
                    if (string == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    } else {
                        status = string;
                    }
                }
                3 -> {
                    val itemList: List<OrderItem>? = this.itemsAdapter.fromJson(reader);
                    if (itemList == null) {
                        throw Util.unexpectedNull("items", "items", reader);
                    } else {
                        items = itemList;
                    }
                }
                4 -> {
                    // dateCreated shares longAdapter with id because both are plain longs.
                    val created: Long? = this.longAdapter.fromJson(reader);
                    if (created != null) {
                        dateCreated = created;
                    } else {
                        throw Util.unexpectedNull("dateCreated", "dateCreated", reader);
                    }
                }
                // dateUpdated is optional: a missing key and JSON null both leave it null.
                5 -> dateUpdated = this.nullableLongAdapter.fromJson(reader);
                // delivery has no null check, so the response may carry no delivery, as its
                // nullable constructor parameter allows.
                6 -> delivery = this.deliveryAdapter.fromJson(reader);
                7 -> {
                    val pickup: Boolean? = this.booleanAdapter.fromJson(reader);
                    if (pickup == null) {
                        throw Util.unexpectedNull("isManualPickup", "isManualPickup", reader);
                    } else {
                        isManualPickup = pickup;
                    }
                }
                8 -> {
                    val contacts0: UserContacts? = this.contactsAdapter.fromJson(reader);
                    if (contacts0 == null) {
                        throw Util.unexpectedNull("contacts", "contacts", reader);
                    } else {
                        contacts = contacts0;
                    }
                }
                9 -> issueCode = this.nullableLongAdapter.fromJson(reader);
                10 -> {
                    // A null or missing payment_block_texts leaves the list null rather than
                    // empty.
                    paymentBlock = this.paymentBlockAdapter.fromJson(reader);
                }
                11 -> {
                    storageUntil = this.nullableLongAdapter.fromJson(reader);
                }
            }
        }
        reader.endObject();
        // Missing required keys are reported one at a time in this order. For example, a body with
        // only id and status fails on price and never gets as far as items.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (price == null) {
            throw Util.missingProperty("price", "price", reader);
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        } else if (items == null) {
            throw Util.missingProperty("items", "items", reader);
        } else if (dateCreated == null) {
            throw Util.missingProperty("dateCreated", "dateCreated", reader);
        } else if (isManualPickup == null) {
            throw Util.missingProperty("isManualPickup", "isManualPickup", reader);
        } else {
            return OrdersResponse(
                id,
                price,
                status,
                items,
                dateCreated,
                dateUpdated,
                delivery,
                isManualPickup,
                contacts ?: throw Util.missingProperty("contacts", "contacts", reader),
                issueCode,
                paymentBlock,
                storageUntil
            );
        }
    }

    override fun toJson(writer: JsonWriter, ordersResponse: OrdersResponse?) {
        // A null response is refused; wrapping the adapter with nullSafe() makes Moshi write JSON
        // null instead.
        ordersResponse ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject();
        writer.name("id");
        this.longAdapter.toJson(writer, ordersResponse.id)
        writer.name("price");
        this.doubleAdapter.toJson(writer, ordersResponse.price)
        writer.name("status");
        this.stringAdapter.toJson(writer, ordersResponse.status)
        writer.name("items");
        this.itemsAdapter.toJson(writer, ordersResponse.items)
        writer.name("dateCreated");
        this.longAdapter.toJson(writer, ordersResponse.dateCreated)
        writer.name("dateUpdated");
        this.nullableLongAdapter.toJson(writer, ordersResponse.dateUpdated)
        writer.name("delivery");
        this.deliveryAdapter.toJson(writer, ordersResponse.delivery)
        writer.name("isManualPickup");
        this.booleanAdapter.toJson(writer, ordersResponse.isManualPickup)
        writer.name("contacts");
        this.contactsAdapter.toJson(writer, ordersResponse.contacts)
        writer.name("issueCode");
        this.nullableLongAdapter.toJson(writer, ordersResponse.issueCode)
        // The JSON key here is payment_block_texts rather than the property name paymentBlock,
        // matching the @Json name on OrdersResponse.
        writer.name("payment_block_texts");
        this.paymentBlockAdapter.toJson(writer, ordersResponse.paymentBlock)
        writer.name("storageUntil");
        this.nullableLongAdapter.toJson(writer, ordersResponse.storageUntil)
        writer.endObject();
    }
}
