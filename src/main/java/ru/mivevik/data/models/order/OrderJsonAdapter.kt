/*
 * Converts Order to and from JSON. The constructor obtains per-type q_2 fields from moshi.c.
 * fromJson branches on reader.b0(options), fills locals and assembles Order after the loop, and
 * toJson emits the six keys in constructor order. items, delivery, isPickUp and promoCode are
 * required and throw on an explicit null or a missing key; contacts and clickId may be null or
 * absent.
 */
package ru.mivevik.data.models.order

import nn.c0_2
import com.squareup.moshi.Types
import nn.q_2
import nn.t_2
import nn.y_2
import pn.Util

class OrderJsonAdapter(
    moshi: c0_2
) : q_2<Order>() {
    /**
     * Case numbers in fromJson are positions in this list, so isManualPickup is 3 and click_id is
     * 5.
     */
    private val options: t_2.a_2 = t_2.a_2.a("contacts", "items", "delivery",
        "isManualPickup", "promoCode", "click_id")

    /**
     * The third argument names the Kotlin property, so isPickUp and clickId appear here, while
     * options lists isManualPickup and click_id.
     */
    private val contactsAdapter: q_2<UserInfoResponsePayload?> = moshi.c(UserInfoResponsePayload::class.java, emptySet(), "contacts")
    private val itemsAdapter: q_2<List<OrderItem>> = moshi.c(Types.newParameterizedType(List::class.java, OrderItem::class.java), emptySet(), "items")
    private val deliveryAdapter: q_2<DeliveryDto> = moshi.c(DeliveryDto::class.java, emptySet(), "delivery")
    private val booleanAdapter: q_2<Boolean> = moshi.c(Boolean::class.java, emptySet(), "isPickUp")
    /**
     * promoCodeAdapter and clickIdAdapter both come from String::class.java but are typed non-null
     * and nullable, and only promoCode is null-checked in fromJson.
     */
    private val promoCodeAdapter: q_2<String> = moshi.c(String::class.java, emptySet(), "promoCode")
    private val clickIdAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(), "clickId")

    override fun fromJson(reader: t_2): Order? {
        reader.e()

        var contacts: UserInfoResponsePayload? = null
        var items: List<OrderItem>? = null
        var delivery: DeliveryDto? = null
        var isPickUp: Boolean? = null
        var promoCode: String? = null
        var clickId: String? = null

        while (reader.hasNext()) {
            when (reader.b0(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.f0()
                    reader.skipValue()
                }
                // contacts has no null check, so an explicit null and a missing key both leave it
                // null in the result.
                0 -> contacts = contactsAdapter.fromJson(reader)
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.n("items", "items", reader)
                    }
                }
                2 -> {
                    delivery = deliveryAdapter.fromJson(reader)
                    if (delivery == null) {
                        throw Util.n("delivery", "delivery", reader)
                    }
                }
                3 -> {
                    isPickUp = booleanAdapter.fromJson(reader)
                    // Util.n receives both the property name isPickUp and the JSON key
                    // isManualPickup.
                    if (isPickUp == null) {
                        throw Util.n("isPickUp", "isManualPickup", reader)
                    }
                }
                4 -> {
                    promoCode = promoCodeAdapter.fromJson(reader)
                    if (promoCode == null) {
                        throw Util.n("promoCode", "promoCode", reader)
                    }
                }
                5 -> clickId = clickIdAdapter.fromJson(reader)
            }
        }
        reader.k()

        // A required key that never appeared is reported here through Util.h. For example, with
        // items and delivery present but no isManualPickup, building fails at isPickUp, even if
        // promoCode is also absent.
        return Order(
            contacts,
            items ?: throw Util.h("items", "items", reader),
            delivery ?: throw Util.h("delivery", "delivery", reader),
            isPickUp ?: throw Util.h("isPickUp", "isManualPickup", reader),
            promoCode ?: throw Util.h("promoCode", "promoCode", reader),
            clickId
        )
    }

    override fun toJson(writer: y_2, value: Order?) {
        // A null Order is refused with an exception instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()

        writer.V("contacts")
        contactsAdapter.toJson(writer, value.contacts)

        writer.V("items")
        itemsAdapter.toJson(writer, value.items)

        writer.V("delivery")
        deliveryAdapter.toJson(writer, value.delivery)

        // isPickUp goes under isManualPickup and clickId under click_id, the same keys that
        // options and the @Json annotations use.
        writer.V("isManualPickup")
        booleanAdapter.toJson(writer, value.isPickUp)

        writer.V("promoCode")
        promoCodeAdapter.toJson(writer, value.promoCode)

        writer.V("click_id")
        clickIdAdapter.toJson(writer, value.clickId)

        writer.n()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Order)"
    }
}
