/*
 * Converts MakeOrderRequest to and from JSON with Moshi. The constructor takes one child adapter
 * per property type from the given Moshi instance. fromJson reads the object's keys into local
 * variables, then builds the request and rejects missing or null required fields. toJson writes
 * every property under its wire name in a fixed order.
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

class MakeOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeOrderRequest>() {

    /**
     * The order of keys here sets the indices that selectName returns in fromJson, so 0 is
     * contacts and 6 is click_id; reordering this list without reordering the when branches would
     * route values to the wrong fields.
     */
    private val options = JsonReader.Options.of("contacts", "items", "delivery", "isManualPickup",
        "paymentProvider", "promoCode", "click_id")

    /**
     * The third argument names the property in Moshi's error messages if no adapter can be found
     * for the type.
     */
    private val contactsAdapter =
        moshi.adapter<UserInfoResponsePayload?>(UserInfoResponsePayload::class.java, emptySet(),
            "contacts")

    /**
     * MutableList::class.java is java.util.List, so this asks for an adapter of List<OrderItem>.
     */
    private val itemsAdapter =
        moshi.adapter<List<OrderItem>>(Types.newParameterizedType(MutableList::class.java,
            OrderItem::class.java), emptySet(), "items")

    private val deliveryAdapter=
        moshi.adapter<DeliveryDto>(DeliveryDto::class.java, emptySet(), "delivery")

    /**
     * Requests the adapter for the primitive boolean type; the !! cannot fail because Kotlin's
     * Boolean always has a primitive Java counterpart.
     */
    private val isPickUpAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isPickUp")

    // Shared by paymentProvider and promoCode
    private val paymentProviderAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "paymentProvider")

    /**
     * Uses the same String type as paymentProviderAdapter but is typed nullable, because click_id
     * may be absent or null.
     */
    private val clickIdAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "clickId")

    /**
     * Reads one JSON object whose keys may come in any order; unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): MakeOrderRequest {
        reader.beginObject()
        // Each field starts as null, so after the loop null means the key never appeared (or, for
        // contacts and clickId, that it held null).
        var contacts: UserInfoResponsePayload? = null
        var items: List<OrderItem>? = null
        var delivery: DeliveryDto? = null
        var isPickUp: Boolean? = null
        var paymentProvider: String? = null
        var promoCode: String? = null
        var clickId: String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contacts = contactsAdapter.fromJson(reader)
                // Required fields reject an explicit JSON null at once; keys that are missing
                // entirely are caught after the loop instead.
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> delivery = deliveryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                3 -> isPickUp = isPickUpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPickUp", "isManualPickup", reader)
                4 -> paymentProvider = paymentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentProvider", "paymentProvider", reader)
                5 -> promoCode = paymentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode", "promoCode", reader)
                6 -> clickId = clickIdAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unrecognised key without consuming it, so both
                    // the name and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw here with both the Kotlin and the JSON name; for example, a
        // body without promoCode fails on promoCode even when every other field is present.
        return MakeOrderRequest(
            contacts,
            items ?: throw Util.missingProperty("items", "items", reader),
            delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
            isPickUp ?: throw Util.missingProperty("isPickUp", "isManualPickup", reader),
            paymentProvider ?: throw Util.missingProperty("paymentProvider", "paymentProvider",
                reader),
            promoCode ?: throw Util.missingProperty("promoCode", "promoCode", reader),
            clickId,
        )
    }

    /**
     * Writes all seven keys in the same order as options; contacts and clickId are handed to their
     * adapters even when null.
     */
    override fun toJson(writer: JsonWriter, value: MakeOrderRequest?) {
        // Only a null request itself is rejected; callers that need nullable output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        contactsAdapter.toJson(writer, value.contacts)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value.delivery)
        writer.name("isManualPickup")
        isPickUpAdapter.toJson(writer, value.isPickUp)
        writer.name("paymentProvider")
        paymentProviderAdapter.toJson(writer, value.paymentProvider)
        writer.name("promoCode")
        paymentProviderAdapter.toJson(writer, value.promoCode)
        writer.name("click_id")
        clickIdAdapter.toJson(writer, value.clickId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is the exact result length: 21 characters for the prefix, 16 for
        // MakeOrderRequest and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("MakeOrderRequest").append(')')
        }
    }
}
