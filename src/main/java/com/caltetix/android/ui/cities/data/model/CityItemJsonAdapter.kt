/*
 * Reads and writes CityItem as a JSON object of seven keys, each value handled by an adapter
 * created once per instance. fromJson fills nullable locals while walking the object, then checks
 * that the five required values were seen before building the result. No property has a default,
 * so the constructor is called directly, with no mask or reflection.
 */
package com.caltetix.android.ui.cities.data.model

import nn.c0_2
import com.squareup.moshi.Types
import nn.q_2
import nn.t_2
import nn.y_2
import pn.Util

@Suppress("unused")
class CityItemJsonAdapter(moshi: c0_2) : q_2<CityItem>() {

    /**
     * A key's index here is its branch number in fromJson. Reordering this list without the
     * branches would send values to the wrong fields.
     */
    val options: t_2.a_2 = t_2.a_2.a(
        "id",
        "name",
        "region",
        "deliveryPrice",
        "latitude",
        "longitude",
        "deliveryPoints",
    )

    val intAdapter: q_2<Int> =
        moshi.c(Int::class.javaPrimitiveType!!, emptySet(), "id")
    val stringAdapter: q_2<String> =
        moshi.c(String::class.java, emptySet(), "name")
    val regionAdapter: q_2<CityItem.Region> =
        moshi.c(CityItem.Region::class.java, emptySet(), "region")
    val doubleAdapter: q_2<Double> =
        moshi.c(Double::class.javaPrimitiveType!!, emptySet(), "deliveryPrice")
    /**
     * Built from the boxed Double class so that null can be read. It serves both latitude and
     * longitude.
     */
    val nullableDoubleAdapter: q_2<Double?> =
        moshi.c(Double::class.javaObjectType, emptySet(), "latitude")
    val deliveryPointsAdapter: q_2<List<CityItem.DeliveryPoint>> =
        moshi.c(
            Types.newParameterizedType(List::class.java, CityItem.DeliveryPoint::class.java),
            emptySet(),
            "deliveryPoints",
        )

    override fun fromJson(reader: t_2): CityItem {
        var id: Int? = null
        var name: String? = null
        var region: CityItem.Region? = null
        var deliveryPrice: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var deliveryPoints: List<CityItem.DeliveryPoint>? = null

        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(options)) {
                -1 -> {
                    reader.f0()
                    reader.skipValue()
                }

                // A required key present with JSON null throws here. A repeated key simply
                // overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.n("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.n("name", "name", reader)

                2 -> region = regionAdapter.fromJson(reader)
                    ?: throw Util.n("region", "region", reader)

                3 -> deliveryPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.n("deliveryPrice", "deliveryPrice", reader)

                4 -> latitude = nullableDoubleAdapter.fromJson(reader)
                5 -> longitude = nullableDoubleAdapter.fromJson(reader)
                6 -> deliveryPoints = deliveryPointsAdapter.fromJson(reader)
                    ?: throw Util.n("deliveryPoints", "deliveryPoints", reader)
            }
        }
        reader.k()

        // A required key that never appeared throws here; for example, an object without
        // deliveryPoints fails even if everything else is valid. Absent coordinates stay null.
        return CityItem(
            id ?: throw Util.h("id", "id", reader),
            name ?: throw Util.h("name", "name", reader),
            region ?: throw Util.h("region", "region", reader),
            deliveryPrice ?: throw Util.h("deliveryPrice", "deliveryPrice", reader),
            latitude,
            longitude,
            deliveryPoints ?: throw Util.h("deliveryPoints", "deliveryPoints", reader),
        )
    }

    /**
     * Writes every property in the same order as options, and the nullable coordinates are handed
     * to their adapter even when null.
     */
    override fun toJson(writer: y_2, value_: CityItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.V("id")
        intAdapter.toJson(writer, value_.id)
        writer.V("name")
        stringAdapter.toJson(writer, value_.name)
        writer.V("region")
        regionAdapter.toJson(writer, value_.region)
        writer.V("deliveryPrice")
        doubleAdapter.toJson(writer, value_.deliveryPrice)
        writer.V("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.V("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.V("deliveryPoints")
        deliveryPointsAdapter.toJson(writer, value_.deliveryPoints)
        writer.n()
    }

    /**
     * Capacity 30 is the exact length: 21 prefix characters, 8 for CityItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(").append("CityItem").append(')')
    }
}
