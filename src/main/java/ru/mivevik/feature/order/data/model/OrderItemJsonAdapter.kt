/*
 * Converts OrderItem to and from a JSON object with fifteen keys. fromJson matches each key by
 * index against the options table and keeps each value in a local nullable slot. It builds the
 * item only after the object closes, and fails if skuId, amount, purchasePrice or
 * skuCharacteristics was missing or null. toJson writes all fifteen keys in table order. Fields
 * that share a type also share one adapter, so a field's adapter is chosen by its type, not by its
 * name.
 */
package ru.mivevik.feature.order.data.model

import nn.JsonAdapter
import nn.JsonReader
import nn.JsonWriter
import nn.Moshi
import com.squareup.moshi.Types
import pn.Util
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.api.model.ProductPhoto

class OrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItem>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * use, so this list and those branches must change together. For example, "id" sits at 12 and
     * fills the property id.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "orderItemId", "skuId", "amount",
        "purchasePrice", "amountAvailable", "status", "photo", "title",
        "sellerTitle", "dateBought", "paymentPrice", "ownRating", "id",
        "skuCharacteristics", "hasVerticalPhoto"
    )

    /**
     * javaObjectType requests the boxed class, which matches the nullable declared type. This
     * adapter also serves dateBought.
     */
    val orderItemIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "orderItemId")
    /**
     * Also reads and writes amount.
     */
    val skuIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "skuId")
    val purchasePriceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "purchasePrice")
    /**
     * Also serves the nullable "id" key.
     */
    val amountAvailableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amountAvailable")
    /**
     * Shared by status, title and sellerTitle.
     */
    val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    val photoAdapter: JsonAdapter<ProductPhoto?> = moshi.adapter(ProductPhoto::class.java, emptySet(), "photo")
    /**
     * Also serves ownRating.
     */
    val paymentPriceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "paymentPrice")
    /**
     * The parameterized List type keeps SeltaToValues as the element type. The last argument names
     * the Kotlin property, not the JSON key.
     */
    val characteristicsAdapter: JsonAdapter<List<SeltaToValues>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SeltaToValues::class.java
        ),
        emptySet(), "characteristics"
    )


    val hasVerticalPhotoAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasVerticalPhoto")


    override fun fromJson(reader: JsonReader): OrderItem? {
        // Every slot starts null, so a null after the loop means the key was missing or explicitly
        // null. A key repeated in the JSON overwrites the earlier value.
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
        // Receives the JSON "id" value and is passed as OrderItem's id argument.
        var itemId: Int? = null
        var characteristics: List<SeltaToValues>? = null
        var hasVerticalPhoto: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional keys accept an explicit JSON null and leave the slot null, which is the
                // same result as an absent key.
                0 -> orderItemId = orderItemIdAdapter.fromJson(reader)
                // A required key that holds JSON null fails here at once, reporting the property
                // name and then the JSON key.
                1 -> skuId = skuIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skuId", "skuId", reader)
                2 -> amount = skuIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> purchasePrice = purchasePriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchasePrice", "purchasePrice", reader)
                4 -> amountAvailable = amountAvailableAdapter.fromJson(reader)
                5 -> status = statusAdapter.fromJson(reader)
                6 -> photo = photoAdapter.fromJson(reader)
                7 -> title = statusAdapter.fromJson(reader)
                8 -> sellerTitle = statusAdapter.fromJson(reader)
                9 -> dateBought = orderItemIdAdapter.fromJson(reader)
                10 -> paymentPrice = paymentPriceAdapter.fromJson(reader)
                11 -> ownRating = paymentPriceAdapter.fromJson(reader)
                12 -> itemId = amountAvailableAdapter.fromJson(reader)
                // The error reports the property name characteristics alongside the JSON key
                // skuCharacteristics.
                13 -> characteristics = characteristicsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("characteristics", "skuCharacteristics", reader)
                14 -> hasVerticalPhoto = hasVerticalPhotoAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the loop resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor order. For example, an object
        // that lacks "amount" reaches the elvis for amount and throws a missing-property error,
        // even if every other key was read.
        return OrderItem(
            orderItemId,
            skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            purchasePrice ?: throw Util.missingProperty("purchasePrice", "purchasePrice", reader),
            amountAvailable,
            status,
            photo,
            title,
            sellerTitle,
            dateBought,
            paymentPrice,
            ownRating,
            itemId,
            characteristics ?: throw Util.missingProperty("characteristics", "skuCharacteristics", reader),
            hasVerticalPhoto
        )
    }

    /**
     * A null item is refused, so nullable output needs a wrapper.
     */
    override fun toJson(writer: JsonWriter, value: OrderItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is written, and each nullable value is handed to its adapter unchanged.
        writer.beginObject()
        writer.name("orderItemId")
        value.orderItemId.let { orderItemIdAdapter.toJson(writer, it) }
        writer.name("skuId")
        value.skuId.let { skuIdAdapter.toJson(writer, it) }
        writer.name("amount")
        value.amount.let { skuIdAdapter.toJson(writer, it) }
        writer.name("purchasePrice")
        value.purchasePrice.let { purchasePriceAdapter.toJson(writer, it) }
        writer.name("amountAvailable")
        value.amountAvailable.let { amountAvailableAdapter.toJson(writer, it) }
        writer.name("status")
        value.status.let { statusAdapter.toJson(writer, it) }
        writer.name("photo")
        value.photo.let { photoAdapter.toJson(writer, it) }
        writer.name("title")
        value.title.let { statusAdapter.toJson(writer, it) }
        writer.name("sellerTitle")
        value.sellerTitle.let { statusAdapter.toJson(writer, it) }
        writer.name("dateBought")
        value.dateBought.let { orderItemIdAdapter.toJson(writer, it) }
        writer.name("paymentPrice")
        value.paymentPrice.let { paymentPriceAdapter.toJson(writer, it) }
        writer.name("ownRating")
        value.ownRating.let { paymentPriceAdapter.toJson(writer, it) }
        // Writes the property id under the key "id" through the shared Int? adapter.
        writer.name("id")
        value.id.let { amountAvailableAdapter.toJson(writer, it) }
        // The property characteristics is written under "skuCharacteristics", the same key that
        // fromJson reads.
        writer.name("skuCharacteristics")
        value.characteristics.let { characteristicsAdapter.toJson(writer, it) }
        writer.name("hasVerticalPhoto")
        value.hasVerticalPhoto.let { hasVerticalPhotoAdapter.toJson(writer, it) }
        writer.endObject()
    }

    /**
     * 31 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(')
            .append("OrderItem").append(')')
    }
}
