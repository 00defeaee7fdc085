/*
 * Converts ProductSku to and from JSON with Moshi. The constructor resolves one adapter per value
 * kind from the supplied Moshi, including list adapters built with Types.newParameterizedType.
 * Nested SkuCharacteristic, ProductOptionDto, DiscountBadge and Offer values are delegated to
 * whatever adapters Moshi returns for them. fromJson collects fields into nullable locals while
 * scanning keys in any order, then builds ProductSku after the object closes and throws for
 * required keys that were absent. toJson emits all ten keys in a fixed order.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductSkuJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSku>() {
    /**
     * Position in this list is the case value in fromJson. oversized is the JSON key for the
     * isOversize property.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "characteristics",
        "availableAmount",
        "fullPrice",
        "purchasePrice",
        "charityProfit",
        "discountBadge",
        "offer",
        "productOptionDtos",
        "oversized"
    )

    /**
     * Used for both id and availableAmount.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, setOf<Annotation>(), "id")

    /**
     * Built for List<SkuCharacteristic> so that Moshi decodes each array element with the
     * SkuCharacteristic adapter.
     */
    val characteristicsAdapter = moshi.adapter<List<SkuCharacteristic>>(
        Types.newParameterizedType(
            List::class.java,
            SkuCharacteristic::class.java
        ), emptySet(), "characteristics"
    )

    /**
     * Uses the boxed Double type, unlike the primitive one used for purchasePrice. It is shared by
     * fullPrice and charityProfit, whose results are stored without a null check.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "fullPrice")

    /**
     * Uses the primitive double type for the required purchasePrice; a null result is still
     * checked in fromJson.
     */
    val purchasePriceAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "purchasePrice")

    val discountBadgeAdapter: JsonAdapter<DiscountBadge?> =
        moshi.adapter(DiscountBadge::class.java, emptySet(), "discountBadge")

    val offerAdapter: JsonAdapter<Offer?> = moshi.adapter(Offer::class.java, emptySet(), "offer")

    val productOptionDtosAdapter = moshi.adapter<List<ProductOptionDto>>(
        Types.newParameterizedType(
            List::class.java,
            ProductOptionDto::class.java
        ),
        emptySet(),
        "productOptionDtos"
    )

    val oversizeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOversize")

    /**
     * The capacity 32 equals the result length: the 21-character prefix, 10 characters for
     * ProductSku and the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProductSku").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductSku {
        reader.beginObject()
        var id: Int? = null
        var characteristics: List<SkuCharacteristic>? = null
        var availableAmount: Int? = null
        var fullPrice: Double? = null
        var purchasePrice: Double? = null
        var charityProfit: Double? = null
        var discountBadge: DiscountBadge? = null
        var offer: Offer? = null
        var productOptionDtos: List<ProductOptionDto>? = null
        var oversize: Boolean? = null
        while (reader.hasNext()) {
            // selectName yields the index in options, or -1 for an unlisted key. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> characteristics =
                    characteristicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "characteristics",
                        "characteristics",
                        reader
                    )

                2 -> availableAmount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "availableAmount",
                        "availableAmount",
                        reader
                    )

                // fullPrice, charityProfit, discountBadge and offer are optional and have no null
                // check, so both an absent key and an explicit null give null.
                3 -> fullPrice = nullableDoubleAdapter.fromJson(reader)
                4 -> purchasePrice =
                    purchasePriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "purchasePrice",
                        "purchasePrice",
                        reader
                    )

                5 -> charityProfit = nullableDoubleAdapter.fromJson(reader)
                6 -> discountBadge = discountBadgeAdapter.fromJson(reader)
                7 -> offer = offerAdapter.fromJson(reader)
                8 -> productOptionDtos =
                    productOptionDtosAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productOptionDtos",
                        "productOptionDtos",
                        reader
                    )

                // Error messages name the property isOversize first and the JSON key oversized
                // second, the same pair used by missingProperty below.
                9 -> oversize =
                    oversizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOversize",
                        "oversized",
                        reader
                    )

                -1 -> {
                    // After -1 the name is still pending, so skipName must come before skipValue.
                    // skipValue then discards the whole value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order. If several required keys are missing, the error names
        // the first of id, characteristics, availableAmount, purchasePrice, productOptionDtos and
        // isOversize.
        return ProductSku(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            characteristics = characteristics ?: throw Util.missingProperty("characteristics", "characteristics", reader),
            availableAmount = availableAmount ?: throw Util.missingProperty("availableAmount", "availableAmount", reader),
            fullPrice = fullPrice,
            purchasePrice = purchasePrice ?: throw Util.missingProperty("purchasePrice", "purchasePrice", reader),
            charityProfit = charityProfit,
            discountBadge = discountBadge,
            offer = offer,
            productOptionDtos = productOptionDtos ?: throw Util.missingProperty("productOptionDtos", "productOptionDtos", reader),
            isOversize = oversize ?: throw Util.missingProperty("isOversize", "oversized", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductSku?) {
        // Null is refused; callers that need JSON null use the nullSafe wrapper around this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("characteristics")
        characteristicsAdapter.toJson(writer, value.characteristics)
        writer.name("availableAmount")
        intAdapter.toJson(writer, value.availableAmount)
        // Optional fields are passed to their adapters even when null. Whether a null is then
        // written depends on those adapters and on the writer.
        writer.name("fullPrice")
        nullableDoubleAdapter.toJson(writer, value.fullPrice)
        writer.name("purchasePrice")
        purchasePriceAdapter.toJson(writer, value.purchasePrice)
        writer.name("charityProfit")
        nullableDoubleAdapter.toJson(writer, value.charityProfit)
        writer.name("discountBadge")
        discountBadgeAdapter.toJson(writer, value.discountBadge)
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.name("productOptionDtos")
        productOptionDtosAdapter.toJson(writer, value.productOptionDtos)
        writer.name("oversized")
        oversizeAdapter.toJson(writer, value.isOversize)
        writer.endObject()
    }
}
