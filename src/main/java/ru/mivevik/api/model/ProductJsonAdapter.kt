/*
 * Moshi adapter that turns a JSON object into a Product and back. fromJson reads keys in any order
 * through the options table and sends each one to a child adapter for its Java type, with several
 * fields sharing one adapter. It also records in a bitmask which defaultable fields were read. If
 * every defaultable field appeared, it calls the ordinary constructor; otherwise it looks up
 * Product's Kotlin defaults constructor once by reflection, caches it in constructorRef, and
 * passes the mask so absent fields take their defaults. toJson writes all 23 fields back in a
 * fixed order.
 */
package ru.mivevik.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import offer.badge.OfferBadgeModel
import java.lang.reflect.Constructor

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Each name's position here is the index selectName returns, and both the when branches in
     * fromJson and the bit numbers cleared there depend on it, so inserting or reordering a name
     * shifts all of them.
     */
    val options: JsonReader.Options = JsonReader.Options.of("productId", "title", "sellPrice", "fullPrice", "compressedImage",
        "image", "previewImagesHigh", "previewImagesLow", "rating", "ordersQuantity", "isFavorite",
        "hasVerticalPhoto", "charityCommission", "isAdultCategory", "badges", "categoryId", "skuGroupId",
        "offer", "rid", "chosenSkuCharacteristicIds", "futurePrice", "position", "uiId")
    /**
     * Primitive long adapter, also used for uiId.
     */
    val productIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "productId")
    /**
     * Also reads and writes compressedImage, image and rid, all of which accept null.
     */
    val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Primitive double adapter shared by sellPrice, fullPrice and rating; fromJson turns a JSON
     * null from it into an unexpectedNull error.
     */
    val sellPriceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "sellPrice")
    /**
     * Also reused for previewImagesLow.
     */
    val previewImagesHighAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "previewImagesHigh")
    val ordersQuantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ordersQuantity")
    /**
     * Shared by isFavorite, hasVerticalPhoto and isAdultCategory.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFavorite")
    /**
     * Boxed Int, so a JSON null is accepted; also reads and writes position.
     */
    val charityCommissionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "charityCommission")
    val badgesAdapter: JsonAdapter<List<Badge>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Badge::class.java), emptySet(), "badges")
    /**
     * Boxed Long shared by categoryId and skuGroupId.
     */
    val categoryIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")
    val offerAdapter: JsonAdapter<OfferBadgeModel?> = moshi.adapter(OfferBadgeModel::class.java, emptySet(), "offer")
    val chosenSkuCharacteristicIdsAdapter: JsonAdapter<List<Int?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "chosenSkuCharacteristicIds")
    /**
     * Boxed Double, so futurePrice may be null, unlike the other prices.
     */
    val futurePriceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "futurePrice")
    @Volatile
    var constructorRef: Constructor<Product>? = null

    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        // Bitmask for the defaultable parameters. It starts with all bits set (-1), and the branch
        // for option index n clears bit n when that field is read. A bit still set later tells the
        // defaults constructor to use Product's default at that position. Example: reading only
        // skuGroupId (index 16) clears 0x10000, leaving i = -65537.
        var i = -1

        // Null here means the key has not been read yet; required fields are checked after the
        // loop.
        var productId: Long? = null
        var title: String? = null
        var sellPrice: Double? = null
        var fullPrice: Double? = null
        var compressedImage: String? = null
        var image: String? = null
        var previewImagesHigh: List<String>? = null
        var previewImagesLow: List<String>? = null
        var rating: Double? = null
        var ordersQuantity: Int? = null
        var isFavorite: Boolean? = null
        var hasVerticalPhoto: Boolean? = null
        var charityCommission: Int? = null
        var isAdultCategory: Boolean? = null
        var badges: List<Badge>? = null
        var categoryId: Long? = null
        var skuGroupId: Long? = null
        var offer: OfferBadgeModel? = null
        var rid: String? = null
        var chosenSkuCharacteristicIds: List<Int?>? = null
        var futurePrice: Double? = null
        var position: Int? = null
        // Unlike the other locals, uiId starts at 0 rather than null, so it is never null when
        // handed to a constructor.
        var uiId: Long? = 0L

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, skip both the name and its value so the reader lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null for a required field throws here through
                    // unexpectedNull; an absent key is reported later through missingProperty.
                    productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                    continue
                }
                // Branches with no bit update are for parameters the mask does not control; a
                // repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> title = titleAdapter.fromJson(reader)
                2 -> sellPrice = sellPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellPrice", "sellPrice", reader)
                3 -> fullPrice = sellPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullPrice", "fullPrice", reader)
                4 -> compressedImage = titleAdapter.fromJson(reader)
                5 -> image = titleAdapter.fromJson(reader)
                6 -> {
                    previewImagesHigh = previewImagesHighAdapter.fromJson(reader)
                    // 0x40 is bit 6, matching option index 6; previewImagesLow below clears 0x80,
                    // which is bit 7.
                    i = i and 0x40.inv()
                }
                7 -> {
                    previewImagesLow = previewImagesHighAdapter.fromJson(reader)
                    i = i and 0x80.inv()
                }
                8 -> rating = sellPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                9 -> ordersQuantity = ordersQuantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordersQuantity", "ordersQuantity", reader)
                10 -> isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                11 -> hasVerticalPhoto = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVerticalPhoto", "hasVerticalPhoto", reader)
                12 -> charityCommission = charityCommissionAdapter.fromJson(reader)
                13 -> isAdultCategory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdultCategory", "isAdultCategory", reader)
                14 -> badges = badgesAdapter.fromJson(reader)
                15 -> categoryId = categoryIdAdapter.fromJson(reader)
                16 -> {
                    skuGroupId = categoryIdAdapter.fromJson(reader)
                    // Indices 16 through 22 clear bits 0x10000 through 0x400000, one bit per
                    // index.
                    i = i and 0x10000.inv()
                }
                17 -> {
                    offer = offerAdapter.fromJson(reader)
                    i = i and 0x20000.inv()
                }
                18 -> {
                    rid = titleAdapter.fromJson(reader)
                    i = i and 0x40000.inv()
                }
                19 -> {
                    // This list may be left out, which keeps its default, but an explicit JSON
                    // null throws.
                    chosenSkuCharacteristicIds = chosenSkuCharacteristicIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chosenSkuCharacteristicIds", "chosenSkuCharacteristicIds", reader)
                    i = i and 0x80000.inv()
                }
                20 -> {
                    futurePrice = futurePriceAdapter.fromJson(reader)
                    i = i and 0x100000.inv()
                }
                21 -> {
                    position = charityCommissionAdapter.fromJson(reader)
                    i = i and 0x200000.inv()
                }
                22 -> {
                    // A JSON null uiId throws, while leaving the key out is allowed and keeps the
                    // default.
                    uiId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiId", "uiId", reader)
                    i = i and 0x400000.inv()
                }
                else -> continue
            }
        }
        // Every key has been consumed at this point; required locals that are still null were
        // absent.
        reader.endObject()
        // -8323265 is the complement of 0x7F00C0, the OR of the nine bits cleared above (6, 7 and
        // 16 to 22). i equals it only when all nine defaultable fields were read, so no default is
        // needed and the ordinary constructor runs without reflection.
        return if (i == -8323265) {
            Product.CREATOR.let {
                // Required fields that are still null were absent from the JSON and throw
                // missingProperty naming that field.
                Product(productId ?: throw Util.missingProperty("productId", "productId", reader),
                    title,
                    sellPrice ?: throw Util.missingProperty("sellPrice", "sellPrice", reader),
                    fullPrice ?: throw Util.missingProperty("fullPrice", "fullPrice", reader),
                    compressedImage, image, previewImagesHigh, previewImagesLow,
                    rating ?: throw Util.missingProperty("rating", "rating", reader),
                    ordersQuantity ?: throw Util.missingProperty("ordersQuantity", "ordersQuantity", reader),
                    isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader),
                    hasVerticalPhoto ?: throw Util.missingProperty("hasVerticalPhoto", "hasVerticalPhoto", reader),
                    charityCommission, isAdultCategory ?: throw Util.missingProperty("isAdultCategory", "isAdultCategory", reader),
                    badges, categoryId, skuGroupId, offer, rid, chosenSkuCharacteristicIds as List<Int>, futurePrice,
                    position, uiId!!
                )
            }
        } else {
            // At least one defaultable field was absent, so construction goes through the defaults
            // constructor.
            var constructor = constructorRef
            if (constructor == null) {
                val cls = Product::class.java
                // The 23 Product parameter types in declaration order, then the int mask and the
                // defaults-constructor marker; a change to Product's parameters must be mirrored
                // here and in both argument lists below.
                constructor = cls.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
                    String::class.java, List::class.java, List::class.java, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType, Boolean::class.javaPrimitiveType, List::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, OfferBadgeModel::class.java,
                    String::class.java, List::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Cached so later decodes skip the reflective lookup.
                constructorRef = constructor
            }
            // The same required-field checks as the direct path, then i, so each bit still set
            // makes Product use its default for that position, then null for the marker argument.
            constructor.newInstance(productId ?: throw Util.missingProperty("productId", "productId", reader),
                title,
                sellPrice ?: throw Util.missingProperty("sellPrice", "sellPrice", reader),
                fullPrice ?: throw Util.missingProperty("fullPrice", "fullPrice", reader),
                compressedImage, image, previewImagesHigh, previewImagesLow,
                rating ?: throw Util.missingProperty("rating", "rating", reader),
                ordersQuantity ?: throw Util.missingProperty("ordersQuantity", "ordersQuantity", reader),
                isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader),
                hasVerticalPhoto ?: throw Util.missingProperty("hasVerticalPhoto", "hasVerticalPhoto", reader),
                charityCommission, isAdultCategory ?: throw Util.missingProperty("isAdultCategory", "isAdultCategory", reader),
                badges, categoryId, skuGroupId, offer, rid, chosenSkuCharacteristicIds, futurePrice,
                position, uiId, i, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Product?) {
        // A null Product is rejected here rather than written as JSON null.
        val product = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names go out in the same order as options, and each field is written through the same
        // shared adapter that reads it.
        writer.name("productId")
        productIdAdapter.toJson(writer, product.productId)
        writer.name("title")
        titleAdapter.toJson(writer, product.title)
        writer.name("sellPrice")
        sellPriceAdapter.toJson(writer, product.sellPrice)
        writer.name("fullPrice")
        sellPriceAdapter.toJson(writer, product.fullPrice)
        writer.name("compressedImage")
        titleAdapter.toJson(writer, product.compressedImage)
        writer.name("image")
        titleAdapter.toJson(writer, product.image)
        writer.name("previewImagesHigh")
        previewImagesHighAdapter.toJson(writer, product.previewImagesHigh)
        writer.name("previewImagesLow")
        previewImagesHighAdapter.toJson(writer, product.previewImagesLow)
        writer.name("rating")
        sellPriceAdapter.toJson(writer, product.rating)
        writer.name("ordersQuantity")
        ordersQuantityAdapter.toJson(writer, product.ordersQuantity)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, product.isFavorite)
        writer.name("hasVerticalPhoto")
        booleanAdapter.toJson(writer, product.hasVerticalPhoto)
        writer.name("charityCommission")
        charityCommissionAdapter.toJson(writer, product.charityCommission)
        writer.name("isAdultCategory")
        booleanAdapter.toJson(writer, product.isAdultCategory)
        writer.name("badges")
        badgesAdapter.toJson(writer, product.badges)
        writer.name("categoryId")
        categoryIdAdapter.toJson(writer, product.categoryId)
        writer.name("skuGroupId")
        categoryIdAdapter.toJson(writer, product.skuGroupId)
        writer.name("offer")
        offerAdapter.toJson(writer, product.offer)
        writer.name("rid")
        titleAdapter.toJson(writer, product.rid)
        writer.name("chosenSkuCharacteristicIds")
        chosenSkuCharacteristicIdsAdapter.toJson(writer, product.chosenSkuCharacteristicIds)
        writer.name("futurePrice")
        futurePriceAdapter.toJson(writer, product.futurePrice)
        writer.name("position")
        // position is a nullable Int, so it uses the boxed Int adapter, like charityCommission.
        charityCommissionAdapter.toJson(writer, product.position)
        writer.name("uiId")
        // uiId is written through the primitive long adapter used for productId.
        productIdAdapter.toJson(writer, product.uiId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact length of GeneratedJsonAdapter(Product): 20 + 1 + 7 + 1
        // characters.
        val builderAction: StringBuilder = StringBuilder(29)
        builderAction.append("GeneratedJsonAdapter").append('(').append("Product").append(')')
        return builderAction.toString()
    }

}
