/*
 * Converts OrderItem to and from JSON. The constructor fetches one q_2 per property type from
 * moshi.c and keeps it in a field. fromJson branches on reader.b0(options) for each name, fills
 * locals from those fields and builds OrderItem only after the loop. toJson emits all fifteen keys
 * in constructor order. Required properties (orderItemId, skuId, amount, purchasePrice, id,
 * characteristics) are checked twice: once for an explicit null inside the loop and once for a
 * missing key at construction.
 */
package ru.mivevik.data.models.order

import nn.c0_2
import com.squareup.moshi.Types
import nn.q_2
import nn.t_2
import nn.y_2
import pn.Util
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.api.model.ProductPhoto

class OrderItemJsonAdapter(
    moshi: c0_2
) : q_2<OrderItem>() {
    /**
     * The order of these names fixes the case numbers in fromJson: orderItemId is 0 and
     * skuCharacteristics is 13. Inserting or reordering a name means renumbering every branch
     * below.
     */
    private val options: t_2.a_2 = t_2.a_2.a("orderItemId", "skuId", "amount", "purchasePrice",
        "amountAvailable", "status", "photo", "title", "sellerTitle", "dateBought", "paymentPrice",
        "ownRating", "id", "skuCharacteristics", "hasVerticalPhoto")

    /**
     * The last argument is the Kotlin property name, not the JSON key. Fields are shared:
     * intAdapter serves skuId, amount and id, and stringAdapter serves status, title and
     * sellerTitle.
     */
    private val longAdapter: q_2<Long> = moshi.c(Long::class.java, emptySet(), "orderItemId")
    private val intAdapter: q_2<Int> = moshi.c(Int::class.java, emptySet(), "skuId")
    private val doubleAdapter: q_2<Double> = moshi.c(Double::class.java, emptySet(), "purchasePrice")
    /**
     * Nullable numbers are requested with the boxed Java class (javaObjectType), while the
     * required ones above use the primitive class.
     */
    private val nullableIntAdapter: q_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(), "amountAvailable")
    private val stringAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(), "status")
    private val productPhotoAdapter: q_2<ProductPhoto?> = moshi.c(ProductPhoto::class.java, emptySet(), "photo")
    private val nullableLongAdapter: q_2<Long?> = moshi.c(Long::class.javaObjectType, emptySet(), "dateBought")
    private val nullableDoubleAdapter: q_2<Double?> = moshi.c(Double::class.javaObjectType, emptySet(), "paymentPrice")
    /**
     * Types.newParameterizedType passes the element type SeltaToValues along with List, not only
     * the raw List class.
     */
    private val characteristicsAdapter: q_2<List<SeltaToValues>> = moshi.c(Types.newParameterizedType(List::class.java, SeltaToValues::class.java), emptySet(), "characteristics")
    private val nullableBooleanAdapter: q_2<Boolean?> = moshi.c(Boolean::class.javaObjectType, emptySet(), "hasVerticalPhoto")

    /**
     * Never returns null: it either returns a built OrderItem or throws.
     */
    override fun fromJson(reader: t_2): OrderItem? {
        reader.e()

        // Every local starts null, so after the loop null means the key never appeared. A
        // duplicate key overwrites the earlier value, and for an optional property a later
        // explicit null replaces an earlier value.
        var orderItemId: Long? = null
        var skuId: Int? = null
        var amount: Int? = null
        var purchasePrice: Double? = null
        var amountAvailable: Int? = null
        var status: String? = null
        var photo: ProductPhoto? = null
        var title: String? = null
        var sellerTitle: String? = null
        var dateBought: Long? = null
        var paymentPrice: Double? = null
        var ownRating: Double? = null
        var id: Int? = null
        var characteristics: List<SeltaToValues>? = null
        var hasVerticalPhoto: Boolean? = null

        while (reader.hasNext()) {
            when (reader.b0(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.f0()
                    reader.skipValue()
                }
                0 -> {
                    orderItemId = longAdapter.fromJson(reader)
                    // An explicit null for a required property is rejected at once through Util.n.
                    // The same pattern guards skuId, amount, purchasePrice, id and
                    // characteristics.
                    if (orderItemId == null) {
                        throw Util.n("orderItemId", "orderItemId", reader)
                    }
                }
                1 -> {
                    skuId = intAdapter.fromJson(reader)
                    if (skuId == null) {
                        throw Util.n("skuId", "skuId", reader)
                    }
                }
                2 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.n("amount", "amount", reader)
                    }
                }
                3 -> {
                    purchasePrice = doubleAdapter.fromJson(reader)
                    if (purchasePrice == null) {
                        throw Util.n("purchasePrice", "purchasePrice", reader)
                    }
                }
                // Optional properties take null without a check; for example, "amountAvailable":
                // null leaves amountAvailable null in the result.
                4 -> amountAvailable = nullableIntAdapter.fromJson(reader)
                5 -> status = stringAdapter.fromJson(reader)
                6 -> photo = productPhotoAdapter.fromJson(reader)
                7 -> title = stringAdapter.fromJson(reader)
                8 -> sellerTitle = stringAdapter.fromJson(reader)
                9 -> dateBought = nullableLongAdapter.fromJson(reader)
                10 -> paymentPrice = nullableDoubleAdapter.fromJson(reader)
                11 -> ownRating = nullableDoubleAdapter.fromJson(reader)
                12 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.n("id", "id", reader)
                    }
                }
                13 -> {
                    characteristics = characteristicsAdapter.fromJson(reader)
                    if (characteristics == null) {
                        // Util.n gets the property name and the JSON key separately; among
                        // OrderItem's fields, only this pair differs.
                        throw Util.n("characteristics", "skuCharacteristics", reader)
                    }
                }
                14 -> hasVerticalPhoto = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.k()

        // Required keys absent from the JSON are still null here and are reported through Util.h.
        // Arguments are evaluated left to right, so {"skuId":1} without orderItemId throws at the
        // first argument.
        return OrderItem(
            orderItemId ?: throw Util.h("orderItemId", "orderItemId", reader),
            skuId ?: throw Util.h("skuId", "skuId", reader),
            amount ?: throw Util.h("amount", "amount", reader),
            purchasePrice ?: throw Util.h("purchasePrice", "purchasePrice", reader),
            amountAvailable,
            status,
            photo,
            title,
            sellerTitle,
            dateBought,
            paymentPrice,
            ownRating,
            id ?: throw Util.h("id", "id", reader),
            characteristics ?: throw Util.h("characteristics", "skuCharacteristics", reader),
            hasVerticalPhoto
        )
    }

    override fun toJson(writer: y_2, value: OrderItem?) {
        // A null OrderItem is refused with an exception instead of being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()

        // Every property is passed to its adapter after V is called with its JSON key, including
        // optional properties whose value is null.
        writer.V("orderItemId")
        longAdapter.toJson(writer, value.orderItemId)

        writer.V("skuId")
        intAdapter.toJson(writer, value.skuId)

        writer.V("amount")
        intAdapter.toJson(writer, value.amount)

        writer.V("purchasePrice")
        doubleAdapter.toJson(writer, value.purchasePrice)

        writer.V("amountAvailable")
        nullableIntAdapter.toJson(writer, value.amountAvailable)

        writer.V("status")
        stringAdapter.toJson(writer, value.status)

        writer.V("photo")
        productPhotoAdapter.toJson(writer, value.photo)

        writer.V("title")
        stringAdapter.toJson(writer, value.title)

        writer.V("sellerTitle")
        stringAdapter.toJson(writer, value.sellerTitle)

        writer.V("dateBought")
        nullableLongAdapter.toJson(writer, value.dateBought)

        writer.V("paymentPrice")
        nullableDoubleAdapter.toJson(writer, value.paymentPrice)

        writer.V("ownRating")
        nullableDoubleAdapter.toJson(writer, value.ownRating)

        writer.V("id")
        intAdapter.toJson(writer, value.id)

        // The key is skuCharacteristics although the property is characteristics, matching options
        // and the @Json name.
        writer.V("skuCharacteristics")
        characteristicsAdapter.toJson(writer, value.characteristics)

        writer.V("hasVerticalPhoto")
        nullableBooleanAdapter.toJson(writer, value.hasVerticalPhoto)

        writer.n()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderItem)"
    }
}
