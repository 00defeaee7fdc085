/*
 * Converts between an Order and a JSON object keyed contacts, items, delivery, isManualPickup,
 * promoCode and click_id. The init block resolves one Moshi delegate adapter per property and
 * builds a JsonReader.Options table. fromJson dispatches on that table's index order, so the table
 * and the branches must change together. fromJson stores each value in a nullable local and
 * rejects an explicit null for the four required values as it reads. After the object closes it
 * checks that each required value appeared, then builds the Order, while toJson writes all six
 * keys in a fixed order through the same delegates.
 */
package ru.mivevik.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.data.models.order.UserInfoResponsePayload

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
    val deliveryAdapter: JsonAdapter<DeliveryDto>
    val itemsAdapter: JsonAdapter<List<OrderItem>>
    val manualPickupAdapter: JsonAdapter<Boolean>
    val promoCodeAdapter: JsonAdapter<String>
    /**
     * Positions in this table are what selectName returns, so reordering names here changes which
     * fromJson branch handles each key.
     */
    val options: JsonReader.Options
    val contactsAdapter: JsonAdapter<UserInfoResponsePayload>
    val clickIdAdapter: JsonAdapter<String>

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Order" + ')';
    }

    init {
        val set: Set<Annotation> = emptySet();
        this.options = JsonReader.Options.of("contacts", "items", "delivery", "isManualPickup", "promoCode", "click_id");
        this.contactsAdapter = moshi.adapter(UserInfoResponsePayload::class.java, set, "contacts");
        this.itemsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java), set, "items");
        this.deliveryAdapter = moshi.adapter(DeliveryDto::class.java, set, "delivery");
        this.manualPickupAdapter = moshi.adapter(Boolean::class.java, set, "isPickUp");
        this.promoCodeAdapter = moshi.adapter(String::class.java, set, "promoCode");
        this.clickIdAdapter = moshi.adapter(String::class.java, set, "click_id");
    }

    override fun fromJson(reader: JsonReader): Order {
        var contacts: UserInfoResponsePayload? = null;
        var items: List<OrderItem>? = null;
        var delivery: DeliveryDto? = null;
        var isPickUp: Boolean? = null;
        var promoCode: String? = null;
        var clickId: String? = null;
        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped to keep the reader on the next key.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                0 -> {
                    // contacts is optional: a missing key or a JSON null leaves it null in the
                    // Order.
                    contacts = this.contactsAdapter.fromJson(reader);
                    continue;
                }
                1 -> {
                    items = this.itemsAdapter.fromJson(reader);
                    if (items == null) {
                        // An explicit JSON null for a required key fails here, while a missing key
                        // is reported only after the loop.
                        throw Util.unexpectedNull("items", "items", reader);
                    }
                }
                2 -> {
                    delivery = this.deliveryAdapter.fromJson(reader);
                    if (delivery == null) {
                        throw Util.unexpectedNull("delivery", "delivery", reader);
                    }
                }
                3 -> {
                    isPickUp = this.manualPickupAdapter.fromJson(reader);
                    if (isPickUp == null) {
                        throw Util.unexpectedNull("isPickUp", "isManualPickup", reader);
                    }
                }
                4 -> {
                    promoCode = this.promoCodeAdapter.fromJson(reader);
                    if (promoCode == null) {
                        throw Util.unexpectedNull("promoCode", "promoCode", reader);
                    }
                }
                5 -> {
                    // clickId is optional like contacts and is read without a null check.
                    clickId = this.clickIdAdapter.fromJson(reader);
                    continue;
                }
                else -> continue;
            }
        }
        reader.endObject();
        // Required fields are checked in the order items, delivery, isPickUp, promoCode, and only
        // the first absent one is reported. For example, an object with items, delivery and
        // isManualPickup but no promoCode passes these branches and fails inside the constructor
        // call, and clickId is left null.
        if (items == null) {
            throw Util.missingProperty("items", "items", reader);
        } else if (delivery == null) {
            throw Util.missingProperty("delivery", "delivery", reader);
        } else if (isPickUp == null) {
            throw Util.missingProperty("isPickUp", "isManualPickup", reader);
        } else {
            return Order(contacts, items, delivery, isPickUp, promoCode ?: throw Util.missingProperty("promoCode", "promoCode", reader), clickId);
        }
    }

    override fun toJson(writer: JsonWriter, order: Order?) {
        // A null Order is refused; wrapping the adapter with nullSafe() makes Moshi write JSON
        // null instead.
        order ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject();
        writer.name("contacts");
        this.contactsAdapter.toJson(writer, order.contacts)
        writer.name("items");
        this.itemsAdapter.toJson(writer, order.items)
        writer.name("delivery");
        this.deliveryAdapter.toJson(writer, order.delivery)
        writer.name("isManualPickup");
        this.manualPickupAdapter.toJson(writer, order.isPickUp)
        writer.name("promoCode");
        this.promoCodeAdapter.toJson(writer, order.promoCode)
        writer.name("click_id");
        this.clickIdAdapter.toJson(writer, order.clickId)
        writer.endObject();
    }
}
