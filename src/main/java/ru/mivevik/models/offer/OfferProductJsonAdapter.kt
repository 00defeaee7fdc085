/*
 * Reads and writes OfferProduct as a JSON object through Moshi. Each field type gets one delegate
 * adapter, built at construction and reused for every field of that type. fromJson gathers values
 * into nullable locals by option index and checks required fields only after the object closes. It
 * can fail in two ways: a key holding a value that yields null for a non-null property fails while
 * reading, and a required key that never appeared fails when the constructor arguments are
 * assembled. toJson writes all fifteen keys in declaration order, whatever order the input had.
 */
package ru.mivevik.models.offer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.api.model.Badge

internal class OfferProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfferProduct>() {
    /**
     * Order matters: each position is the index handled by the matching when branch in fromJson,
     * so inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "title",
        "sellPrice",
        "fullPrice",
        "compressedImage",
        "image",
        "rating",
        "ordersQuantity",
        "isFavorite",
        "hasVerticalPhoto",
        "charityCommission",
        "isAdultCategory",
        "badges",
        "categoryId",
        "reviewsQuantity"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "productId")

    /**
     * Shared by title, compressedImage and image, even though it is requested under the name
     * title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by sellPrice, fullPrice and rating.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "sellPrice")

    /**
     * Shared by ordersQuantity and reviewsQuantity.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ordersQuantity")

    /**
     * Uses the boxed Boolean type so isFavorite can be null; the primitive booleanAdapter below
     * serves the two required flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavorite")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasVerticalPhoto")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "charityCommission")

    /**
     * Types.newParameterizedType builds List<Badge> so that Moshi resolves an element adapter for
     * Badge; the list itself may be null.
     */
    private val nullableListOfBadgeAdapter: JsonAdapter<List<Badge>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Badge::class.java), emptySet(), "badges")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")

    /**
     * Locals start as null so that, after the loop, null means the key never appeared; required
     * fields are then rejected instead of silently getting 0 or false.
     */
    override fun fromJson(reader: JsonReader): OfferProduct {
        var productId: Long? = null
        var title: String? = null
        var sellPrice: Double? = null
        var fullPrice: Double? = null
        var compressedImage: String? = null
        var image: String? = null
        var rating: Double? = null
        var ordersQuantity: Int? = null
        var isFavorite: Boolean? = null
        var hasVerticalPhoto: Boolean? = null
        var charityCommission: Int? = null
        var isAdultCategory: Boolean? = null
        var badges: List<Badge>? = null
        var categoryId: Long? = null
        var reviewsQuantity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If the delegate yields null, reading stops here with an error naming productId,
                // and no later keys are read.
                0 -> productId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader
                )
                1 -> title = this.nullableStringAdapter.fromJson(reader)
                2 -> sellPrice = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sellPrice",
                    "sellPrice",
                    reader
                )
                3 -> fullPrice = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fullPrice",
                    "fullPrice",
                    reader
                )
                4 -> compressedImage = this.nullableStringAdapter.fromJson(reader)
                5 -> image = this.nullableStringAdapter.fromJson(reader)
                6 -> rating = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rating",
                    "rating",
                    reader
                )
                7 -> ordersQuantity = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ordersQuantity",
                    "ordersQuantity",
                    reader
                )
                // isFavorite, charityCommission, badges and categoryId accept JSON null without
                // error.
                8 -> isFavorite = this.nullableBooleanAdapter.fromJson(reader)
                9 -> hasVerticalPhoto = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasVerticalPhoto",
                    "hasVerticalPhoto",
                    reader
                )
                10 -> charityCommission = this.nullableIntAdapter.fromJson(reader)
                11 -> isAdultCategory = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAdultCategory",
                    "isAdultCategory",
                    reader
                )
                12 -> badges = this.nullableListOfBadgeAdapter.fromJson(reader)
                13 -> categoryId = this.nullableLongAdapter.fromJson(reader)
                14 -> reviewsQuantity = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reviewsQuantity",
                    "reviewsQuantity",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes whole nested objects or arrays, so unknown structured
                    // fields are dropped as well.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so the first required key checked is the first one
        // reported. For example, an object holding only productId = 5 fails on sellPrice, not on
        // rating or reviewsQuantity.
        return OfferProduct(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            title = title,
            sellPrice = sellPrice ?: throw Util.missingProperty("sellPrice", "sellPrice", reader),
            fullPrice = fullPrice ?: throw Util.missingProperty("fullPrice", "fullPrice", reader),
            compressedImage = compressedImage,
            image = image,
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            ordersQuantity = ordersQuantity ?: throw Util.missingProperty("ordersQuantity", "ordersQuantity", reader),
            isFavorite = isFavorite,
            hasVerticalPhoto = hasVerticalPhoto ?: throw Util.missingProperty("hasVerticalPhoto", "hasVerticalPhoto", reader),
            charityCommission = charityCommission,
            isAdultCategory = isAdultCategory ?: throw Util.missingProperty("isAdultCategory", "isAdultCategory", reader),
            badges = badges,
            categoryId = categoryId,
            reviewsQuantity = reviewsQuantity ?: throw Util.missingProperty("reviewsQuantity", "reviewsQuantity", reader)
        )
    }

    /**
     * Required numbers and flags are always written. Whether null-valued keys such as title appear
     * in the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OfferProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        this.longAdapter.toJson(writer, value_.productId)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("sellPrice")
        this.doubleAdapter.toJson(writer, value_.sellPrice)
        writer.name("fullPrice")
        this.doubleAdapter.toJson(writer, value_.fullPrice)
        writer.name("compressedImage")
        this.nullableStringAdapter.toJson(writer, value_.compressedImage)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("rating")
        this.doubleAdapter.toJson(writer, value_.rating)
        writer.name("ordersQuantity")
        this.intAdapter.toJson(writer, value_.ordersQuantity)
        writer.name("isFavorite")
        this.nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("hasVerticalPhoto")
        this.booleanAdapter.toJson(writer, value_.hasVerticalPhoto)
        writer.name("charityCommission")
        this.nullableIntAdapter.toJson(writer, value_.charityCommission)
        writer.name("isAdultCategory")
        this.booleanAdapter.toJson(writer, value_.isAdultCategory)
        writer.name("badges")
        this.nullableListOfBadgeAdapter.toJson(writer, value_.badges)
        writer.name("categoryId")
        this.nullableLongAdapter.toJson(writer, value_.categoryId)
        writer.name("reviewsQuantity")
        this.intAdapter.toJson(writer, value_.reviewsQuantity)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is 21 prefix characters, plus 12 for OfferProduct, plus 1 for the closing
        // parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("OfferProduct").append(')')
        }
    }
}
