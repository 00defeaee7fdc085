/*
 * Converts FiltersOpenedProperties to and from JSON, with page_type required and four optional
 * keys. Reading records in a bit mask which optional keys appeared. If all four did, the public
 * constructor is called. Otherwise the Kotlin default-argument constructor is found by reflection,
 * cached in constructorRef and given the mask, so absent properties get their declared defaults.
 * Writing emits all five names in a fixed order.
 */
package ru.mivevik.feature.filter.filters.analytics.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FiltersOpenedPropertiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<FiltersOpenedProperties>() {
        private val options: JsonReader.Options = JsonReader.Options.of("page_type", "query", "category_id",
            "offer_id", "shop_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pageType")
    /**
     * query accepts JSON null, while page_type, read with stringAdapter, turns null into an
     * unexpected-null error.
     */
    private val queryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "query")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "categoryId")

    /**
     * Set on the first fallback lookup and reused afterwards; concurrent first calls may each
     * perform the lookup, and the last write is kept.
     */
    @Volatile

    private var constructorRef: Constructor<FiltersOpenedProperties>? = null

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FiltersOpenedProperties").append(')')
    }

public override fun fromJson(reader: JsonReader): FiltersOpenedProperties {
        // Starts with every bit set; bit n is cleared when the key for constructor parameter n is
        // read, so a bit still set means use the default.
        var mask0 = -1

        var pageType: String? = null

        var query: String? = null

        var categoryId: Long? = null

        var offerId: Long? = null

        var shopId: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> pageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageType", "page_type",
                    reader)
                1 -> {
                    query = queryAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed on
                    // as given rather than replaced by the default.
                    mask0 = mask0 and 0x0000000000000002.inv().toInt()
                }
                2 -> {
                    categoryId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000000000000004.inv().toInt()
                }
                3 -> {
                    offerId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000000000000008.inv().toInt()
                }
                4 -> {
                    shopId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000000000000010.inv().toInt()
                }
            }
        }

        reader.endObject()
        // All optional properties were present, so no defaults are needed
        return if (mask0 == 0x000000000000001e.inv().toInt()) {
            FiltersOpenedProperties(
                pageType = pageType ?: throw Util.missingProperty("pageType", "page_type", reader),
                query = query,
                categoryId = categoryId,
                offerId = offerId,
                shopId = shopId
            )
        } else {
            // Example: only page_type and shop_id present gives mask -1 & ~0x10 = -17, not ~0x1e =
            // -31, so this path runs and query, categoryId and offerId get their defaults.
            val localConstructor = this.constructorRef ?:
                    (FiltersOpenedProperties::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // Arguments follow the parameter order, then the mask, then null for the marker
            // parameter of the synthetic constructor.
            localConstructor.newInstance(
                pageType ?: throw Util.missingProperty("pageType", "page_type", reader),
                query,
                categoryId,
                offerId,
                shopId,
                mask0,
                null
                )
        }
    }

/**
 * Null optional properties are passed to the delegates, so their output follows the writer's
 * serializeNulls setting.
 */
public override fun toJson(writer: JsonWriter, value_: FiltersOpenedProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("page_type")
        stringAdapter.toJson(writer, value_.pageType)

        writer.name("query")
        queryAdapter.toJson(writer, value_.query)

        writer.name("category_id")
        longAdapter.toJson(writer, value_.categoryId)

        writer.name("offer_id")
        longAdapter.toJson(writer, value_.offerId)

        writer.name("shop_id")
        longAdapter.toJson(writer, value_.shopId)

        writer.endObject()
    }

}
