/*
 * Converts FiltersAppliedProperties to and from a JSON object with eight optional keys. Reading
 * starts every property as null, fills whichever known keys appear and skips unknown ones, so an
 * empty object yields an instance with all properties null. Writing emits all eight names in a
 * fixed order and passes nulls to the delegate adapters. One Long adapter serves four properties
 * and one String adapter serves two.
 */
package ru.mivevik.feature.filter.filters.analytics.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FiltersAppliedPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<FiltersAppliedProperties>() {
    /**
     * Position in this list is the index returned by selectName, so the branches in fromJson
     * depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "offer_id", "shop_id", "query",
        "selection_filters", "category_filters", "range_filters", "sort")

    /**
     * Boxed Long type, so Moshi's built-in adapter for it maps JSON null to null instead of
     * throwing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "query")

    /**
     * Reads an object whose names are parsed as Long keys and whose values are arrays of Long, for
     * example {"12": [3, 4]}.
     */
    private val selectionFiltersAdapter: JsonAdapter<Map<Long, List<Long>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
        Long::class.javaObjectType, Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
    ),
        emptySet(), "selectionFilters")

    /**
     * Same shape with Double list values, for example {"5": [10.0, 99.5]}.
     */
    private val rangeFiltersAdapter: JsonAdapter<Map<Long,List<Double>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
        Long::class.javaObjectType, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
    ),
        emptySet(), "rangeFilters")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("FiltersAppliedProperties").append(')')
        }

public override fun fromJson(reader: JsonReader): FiltersAppliedProperties {
        var categoryId: Long? = null
        var offerId: Long? = null
        var shopId: Long? = null
        var query: String? = null
        var selectionFilters: Map<Long, List<Long>>? = null
        var categoryFilters: Long? = null
        var rangeFilters: Map<Long, List<Double>>? = null
        var sort: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // No branch rejects null or a missing key, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categoryId = longAdapter.fromJson(reader)
                1 -> offerId = longAdapter.fromJson(reader)
                2 -> shopId = longAdapter.fromJson(reader)
                3 -> query = stringAdapter.fromJson(reader)
                4 -> selectionFilters = selectionFiltersAdapter.fromJson(reader)
                // category_filters is a single Long, read with the same adapter as the ids.
                5 -> categoryFilters = longAdapter.fromJson(reader)
                6 -> rangeFilters = rangeFiltersAdapter.fromJson(reader)
                7 -> sort = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return FiltersAppliedProperties(
            categoryId = categoryId,
            offerId = offerId,
            shopId = shopId,
            query = query,

            selectionFilters = selectionFilters,
            categoryFilters = categoryFilters,
            rangeFilters = rangeFilters,
            sort = sort
        )
    }

/**
 * Null properties are written through the delegates, so whether they appear as JSON null or are
 * dropped depends on the writer's serializeNulls setting.
 */
public override fun toJson(writer: JsonWriter, value_: FiltersAppliedProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("category_id")
        longAdapter.toJson(writer, value_.categoryId)

        writer.name("offer_id")
        longAdapter.toJson(writer, value_.offerId)

        writer.name("shop_id")
        longAdapter.toJson(writer, value_.shopId)

        writer.name("query")
        stringAdapter.toJson(writer, value_.query)

        writer.name("selection_filters")
        selectionFiltersAdapter.toJson(writer, value_.selectionFilters)

        writer.name("category_filters")
        longAdapter.toJson(writer, value_.categoryFilters)

        writer.name("range_filters")
        rangeFiltersAdapter.toJson(writer, value_.rangeFilters)

        writer.name("sort")
        stringAdapter.toJson(writer, value_.sort)

        writer.endObject()
    }
}
