/*
 * Converts JSON objects to FullSkuCartResponse and back with Moshi. Each field is handled by a
 * child adapter fetched once from the Moshi instance at construction. fromJson matches keys
 * against a fixed name table, fills one nullable local per field and skips unknown keys. It builds
 * the response only after the whole object is read, so missing required fields are reported at the
 * end. toJson writes the fields in the same fixed order, and the JSON key oversized stands for the
 * isOversize property.
 */
package ru.mivevik.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.api.model.seller.Seller

class FullSkuCartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FullSkuCartResponse>() {

    /**
     * The position of each name here is the index selectName returns, so cases 0 to 14 in fromJson
     * depend on this exact order; inserting or moving a name shifts every later case.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "skuId",
                    "id",
                    "amount",
                    "title",
                    "seller",
                    "fullPrice",
                    "purchasePrice",
                    "amountAvailable",
                    "photo",
                    "characteristicsList",
                    "isEco",
                    "hasVerticalPhoto",
                    "charityCommission",
                    "badges",
                    "oversized")

    /**
     * Shared by skuId, id, amount and amountAvailable; the name passed is only the first field
     * that uses it. Being for the primitive int type, it does not take a JSON null as a value.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "skuId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val sellerAdapter: JsonAdapter<Seller> =
            moshi.adapter(Seller::class.java, emptySet(), "seller")

    /**
     * Shared by fullPrice and purchasePrice.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "fullPrice")

    private val photoAdapter: JsonAdapter<ProductPhoto> =
            moshi.adapter(ProductPhoto::class.java, emptySet(), "photo")

    private val characteristicsListAdapter: JsonAdapter<List<SeltaToValues>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java, SeltaToValues::class.java),
                    emptySet(),
                    "characteristicsList")

    /**
     * Shared by isEco, hasVerticalPhoto and isOversize.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEco")

    /**
     * Uses the boxed Integer type, so a JSON null for charityCommission reads as Kotlin null and a
     * null property writes as JSON null; this is why case 12 has no unexpectedNull check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "charityCommission")

    /**
     * Parameterized as List<Badge> so each element goes through Moshi's adapter for Badge; its
     * result is stored without a null check, which leaves badges optional.
     */
    private val badgesListAdapter: JsonAdapter<List<Badge>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Badge::class.java),
                    emptySet(), "badges")

    /**
     * Each local stays null until its key is seen, so null here means absent. A repeated key
     * overwrites the earlier value, so the last occurrence wins. Required fields throw through
     * Util.unexpectedNull when the JSON value is null, and through Util.missingProperty after the
     * loop when the key never appeared. Both messages carry the property name first and the JSON
     * key second.
     */
    override fun fromJson(reader: JsonReader): FullSkuCartResponse {
        var skuId: Int? = null
        var id: Int? = null
        var amount: Int? = null
        var title: String? = null
        var seller: Seller? = null
        var fullPrice: Double? = null
        var purchasePrice: Double? = null
        var amountAvailable: Int? = null
        var photo: ProductPhoto? = null
        var characteristicsList: List<SeltaToValues>? = null
        var isEco: Boolean? = null
        var hasVerticalPhoto: Boolean? = null
        var charityCommission: Int? = null
        var badges: List<Badge>? = null
        var isOversize: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options. skipName and skipValue must both run so the
            // reader moves past the whole pair before the next hasNext.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skuId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("skuId", "skuId", reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    amount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    seller = sellerAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("seller", "seller", reader)
                }
                5 -> {
                    fullPrice = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fullPrice", "fullPrice", reader)
                }
                6 -> {
                    purchasePrice = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "purchasePrice", "purchasePrice", reader)
                }
                7 -> {
                    amountAvailable = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "amountAvailable", "amountAvailable", reader)
                }
                8 -> {
                    photo = photoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("photo", "photo", reader)
                }
                9 -> {
                    characteristicsList = characteristicsListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("characteristicsList", "characteristicsList", reader)
                }
                10 -> {
                    isEco = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEco", "isEco", reader)
                }
                11 -> {
                    hasVerticalPhoto = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasVerticalPhoto", "hasVerticalPhoto", reader)
                }
                // charityCommission and badges are the only fields read without a null check, so a
                // JSON null or a missing key leaves them null in the result.
                12 -> {
                    charityCommission = nullableIntAdapter.fromJson(reader)
                }
                13 -> {
                    badges = badgesListAdapter.fromJson(reader)
                }
                14 -> {
                    isOversize = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOversize", "oversized", reader)
                }
            }
        }
        reader.endObject()
        // Example: for {"skuId":1} the first failing argument is id, so the call throws
        // Util.missingProperty("id", "id", reader), even though many other fields are also
        // missing.
        return FullSkuCartResponse(
                skuId = skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                seller = seller ?: throw Util.missingProperty("seller", "seller", reader),
                fullPrice = fullPrice ?: throw Util.missingProperty("fullPrice", "fullPrice", reader),
                purchasePrice = purchasePrice ?: throw Util.missingProperty("purchasePrice", "purchasePrice", reader),
                amountAvailable = amountAvailable ?: throw Util.missingProperty("amountAvailable", "amountAvailable", reader),
                photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
                characteristicsList = characteristicsList ?: throw Util.missingProperty("characteristicsList", "characteristicsList", reader),
                isEco = isEco ?: throw Util.missingProperty("isEco", "isEco", reader),
                hasVerticalPhoto = hasVerticalPhoto ?: throw Util.missingProperty("hasVerticalPhoto", "hasVerticalPhoto", reader),
                charityCommission = charityCommission,
                badges = badges,
                isOversize = isOversize ?: throw Util.missingProperty("isOversize", "oversized", reader)
        )
    }

    /**
     * A null value is rejected with NullPointerException instead of being written as JSON null; as
     * the message says, callers that need nulls wrap the adapter in nullSafe(). Each of the
     * fifteen keys is named on every call, in options order, with no skipping of null properties.
     */
    override fun toJson(writer: JsonWriter, value: FullSkuCartResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("seller")
        sellerAdapter.toJson(writer, value.seller)
        writer.name("fullPrice")
        doubleAdapter.toJson(writer, value.fullPrice)
        writer.name("purchasePrice")
        doubleAdapter.toJson(writer, value.purchasePrice)
        writer.name("amountAvailable")
        intAdapter.toJson(writer, value.amountAvailable)
        writer.name("photo")
        photoAdapter.toJson(writer, value.photo)
        writer.name("characteristicsList")
        characteristicsListAdapter.toJson(writer, value.characteristicsList)
        writer.name("isEco")
        booleanAdapter.toJson(writer, value.isEco)
        writer.name("hasVerticalPhoto")
        booleanAdapter.toJson(writer, value.hasVerticalPhoto)
        writer.name("charityCommission")
        nullableIntAdapter.toJson(writer, value.charityCommission)
        writer.name("badges")
        badgesListAdapter.toJson(writer, value.badges)
        writer.name("oversized")
        booleanAdapter.toJson(writer, value.isOversize)
        writer.endObject()
    }

    /**
     * The capacity 41 is exactly the result's length: 21 for GeneratedJsonAdapter(, 19 for
     * FullSkuCartResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("FullSkuCartResponse").append(')')
        }
    }
}
