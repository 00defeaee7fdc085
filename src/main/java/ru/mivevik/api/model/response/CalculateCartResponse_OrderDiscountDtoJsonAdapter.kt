/*
 * Handles the order-level discount block of the cart response: a list of bundles and a list of
 * volume discount ids, both required. Bundles are delegated to whatever adapter Moshi supplies for
 * a List of Bundles. This adapter only frames the object and checks that each field is present.
 * Reading tolerates any key order and extra keys, and writing outputs bundles first, then the id
 * list.
 */
package ru.mivevik.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.Strings

class CalculateCartResponse_OrderDiscountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CalculateCartResponse.OrderDiscountDto>() {
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("bundles", "volumeDiscountsIds")

    @JvmField val bundlesAdapter: JsonAdapter<List<CalculateCartResponse.OrderDiscountDto.Bundles>> = moshi.adapter(Types.newParameterizedType(List::class.java, CalculateCartResponse.OrderDiscountDto.Bundles::class.java), emptySet(), "bundles")

    /**
     * Type arguments of a parameterized type must be boxed, so Int is given as its object type,
     * java.lang.Integer, to describe a List of Int.
     */
    @JvmField val volumeDiscountsIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "volumeDiscountsIds")

    override fun toString(): String = Strings.text(60, "GeneratedJsonAdapter(CalculateCartResponse.OrderDiscountDto)", "StringBuilder(capacity).…builderAction).toString()")

    override fun fromJson(reader: JsonReader): CalculateCartResponse.OrderDiscountDto {
        reader.beginObject()
        var bundles: List<CalculateCartResponse.OrderDiscountDto.Bundles>? = null
        var volumeDiscountsIds: List<Int>? = null
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, and extra keys fall to the -1 branch.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bundles = bundlesAdapter.fromJson(reader)
                    if (bundles == null) throw Util.unexpectedNull("bundles", "bundles", reader)
                }
                1 -> {
                    // An empty array is a valid value and passes; only a null result or an absent
                    // key fails.
                    volumeDiscountsIds = volumeDiscountsIdsAdapter.fromJson(reader)
                    if (volumeDiscountsIds == null) throw Util.unexpectedNull("volumeDiscountsIds", "volumeDiscountsIds", reader)
                }
            }
        }
        reader.endObject()
        // Both lists must have appeared. An object containing only bundles passes this check and
        // throws at the next one.
        if (bundles == null) {
            throw Util.missingProperty("bundles", "bundles", reader)
        }
        if (volumeDiscountsIds == null) {
            throw Util.missingProperty("volumeDiscountsIds", "volumeDiscountsIds", reader)
        }
        return CalculateCartResponse.OrderDiscountDto(bundles, volumeDiscountsIds)
    }

    /**
     * Refuses a null block, then writes both lists in options order.
     */
    override fun toJson(writer: JsonWriter, value: CalculateCartResponse.OrderDiscountDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bundles")
        bundlesAdapter.toJson(writer, value.bundles)
        writer.name("volumeDiscountsIds")
        volumeDiscountsIdsAdapter.toJson(writer, value.volumeDiscountsIds)
        writer.endObject()
    }
}
