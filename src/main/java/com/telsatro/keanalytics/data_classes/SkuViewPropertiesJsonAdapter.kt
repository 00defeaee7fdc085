/*
 * Converts SkuViewProperties to and from JSON. One Int adapter serves all four Int fields, and one
 * Long adapter serves both Long fields. fromJson matches keys by index, skips unknown ones, and
 * uses a bitmask to track only whether full_price appeared, since that is the sole parameter with
 * a default. The result then comes from the primary constructor or, through a cached reflective
 * lookup, from the synthetic defaults constructor. toJson writes all six keys in declaration
 * order.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SkuViewPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<SkuViewProperties>() {

    /**
     * Indices 0 to 5 returned by selectName follow this order and match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "product_id",
            "sku_id",
            "sku_group_id",
            "category_id",
            "sell_price",
            "full_price"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "productId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "skuGroupId")

    @Volatile
    private var constructorRef: Constructor<SkuViewProperties>? = null

    override fun toString(): String {
        return buildString(capacity = "GeneratedJsonAdapter(SkuViewProperties)".count()) {
            append("GeneratedJsonAdapter(").append("SkuViewProperties").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SkuViewProperties {
        var productId: Int? = null
        var skuId: Int? = null
        var skuGroupId: Long? = null
        var categoryId: Long? = null
        var sellPrice: Int? = null
        var fullPrice: Int? = null
        // Only bit 5 (0x20, for fullPrice) is ever cleared; the other five fields have no default,
        // so a missing key just leaves its local null and passes it explicitly.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId = nullableIntAdapter.fromJson(reader)
                1 -> skuId = nullableIntAdapter.fromJson(reader)
                2 -> skuGroupId = nullableLongAdapter.fromJson(reader)
                3 -> categoryId = nullableLongAdapter.fromJson(reader)
                4 -> sellPrice = nullableIntAdapter.fromJson(reader)
                5 -> {
                    fullPrice = nullableIntAdapter.fromJson(reader)
                    // Clear bit 5 so fullPrice is treated as supplied, even when its JSON value is
                    // null.
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 5 cleared is -33: full_price was present, so all six values go straight to
        // the primary constructor.
        if (mask0 == -33) {
            return SkuViewProperties(
                productId = productId,
                skuId = skuId,
                skuGroupId = skuGroupId,
                categoryId = categoryId,
                sellPrice = sellPrice,
                fullPrice = fullPrice
            )
        } else {
            // Reached when full_price was absent and the mask is still -1. The parameter types
            // must match the synthetic constructor exactly: six boxed types, the int mask, then
            // the marker.
            val localConstructor: Constructor<SkuViewProperties> = this@SkuViewPropertiesJsonAdapter.
            constructorRef ?: SkuViewProperties::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
            ).also { this@SkuViewPropertiesJsonAdapter.constructorRef = it }
            // With bit 5 set, fullPrice takes its declared default of null.
            return localConstructor.newInstance(
                    productId,
                    skuId,
                    skuGroupId,
                    categoryId,
                    sellPrice,
                    fullPrice,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, skuViewProperties: SkuViewProperties?) {
        // Null is rejected; wrap the adapter with nullSafe to allow it.
        if (skuViewProperties == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, skuViewProperties.productId)
        writer.name("sku_id")
        nullableIntAdapter.toJson(writer, skuViewProperties.skuId)
        writer.name("sku_group_id")
        nullableLongAdapter.toJson(writer, skuViewProperties.skuGroupId)
        writer.name("category_id")
        nullableLongAdapter.toJson(writer, skuViewProperties.categoryId)
        writer.name("sell_price")
        nullableIntAdapter.toJson(writer, skuViewProperties.sellPrice)
        writer.name("full_price")
        nullableIntAdapter.toJson(writer, skuViewProperties.fullPrice)
        writer.endObject()
    }
}
