/*
 * Moshi adapter that turns Payload into and out of a JSON object with five optional keys. The
 * constructor builds the name table and gets the delegates from Moshi. fromJson fills one local
 * per key while it scans the object, then builds Payload at the end. toJson writes the keys in the
 * same fixed order. The nested structuredInfo value goes to whatever adapter Moshi returns for
 * StructuredInfo, so parsing recurses into that object.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options

    /**
     * Both coordinates share this delegate because they have the same type; longitude and latitude
     * each pass through it.
     */
    private val nullableDoubleAtNullableLongitudeAtDoubleAdapter: JsonAdapter<Double?>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableBooleanAtNullableInDeliveryZoneAtBooleanAdapter: JsonAdapter<Boolean?>

    private val nullableStructuredInfoAtNullableStructuredInfoAtStructuredInfoAdapter:
        JsonAdapter<StructuredInfo?>

    override fun toString(): String {
        // Capacity 29 is the exact length: 20, plus 1, plus 7 for Payload, plus 1.
        return buildString(29) {
            append("GeneratedJsonAdapter")
            append("(")
            append("Payload")
            append(")")
        }
    }

    init {
        // This order sets the selectName results: longitude 0, latitude 1, address 2,
        // inDeliveryZone 3, structuredInfo 4. Reordering it means renumbering the when branches.
        val options =
            JsonReader.Options.of(
                "longitude",
                "latitude",
                "address",
                "inDeliveryZone",
                "structuredInfo"
            )
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter =
            moshi.adapter<Double?>(java.lang.Double::class.javaObjectType, emptySet, "longitude")
        this.nullableDoubleAtNullableLongitudeAtDoubleAdapter = adapter
        val adapter2 = moshi.adapter<String?>(String::class.java, emptySet, "address")
        this.nullableStringAdapter = adapter2
        val adapter3 =
            moshi.adapter<Boolean?>(
                java.lang.Boolean::class.javaObjectType,
                emptySet,
                "inDeliveryZone"
            )
        this.nullableBooleanAtNullableInDeliveryZoneAtBooleanAdapter = adapter3
        val adapter4 =
            moshi.adapter<StructuredInfo?>(StructuredInfo::class.java, emptySet, "structuredInfo")
        this.nullableStructuredInfoAtNullableStructuredInfoAtStructuredInfoAdapter = adapter4
    }

    public override fun fromJson(reader: JsonReader): Payload? {
        var reader = reader
        val reader2 = reader
        val reader3 = reader2!!
        reader3.beginObject()
        var nullableDoubleOfLongitude: Double? = null
        var nullableDoubleOfLatitude: Double? = null
        var nullableStringOfAddress: String? = null
        var nullableBooleanOfInDeliveryZone: Boolean? = null
        var nullableStructuredInfoOfStructuredInfo: StructuredInfo? = null
        while (reader3.hasNext()) {
            // -1 means a name outside the table; the name and its value are both skipped, so
            // unknown fields are tolerated.
            when (reader3.selectName(this.options)) {
                -1 -> {
                    reader3.skipName()
                    reader3.skipValue()
                }

                0 -> nullableDoubleOfLongitude =
                    this.nullableDoubleAtNullableLongitudeAtDoubleAdapter.fromJson(reader3)

                // This uses the same delegate as longitude; only the local it fills is different.
                1 -> nullableDoubleOfLatitude =
                    this.nullableDoubleAtNullableLongitudeAtDoubleAdapter.fromJson(reader3)

                2 -> nullableStringOfAddress = this.nullableStringAdapter.fromJson(reader3)
                3 -> nullableBooleanOfInDeliveryZone =
                    this.nullableBooleanAtNullableInDeliveryZoneAtBooleanAdapter.fromJson(reader3)

                4 -> nullableStructuredInfoOfStructuredInfo =
                    this.nullableStructuredInfoAtNullableStructuredInfoAtStructuredInfoAdapter.fromJson(
                        reader3
                    )
            }
        }
        reader3.endObject()
        val longitude = nullableDoubleOfLongitude
        val latitude = nullableDoubleOfLatitude
        val address = nullableStringOfAddress
        val inDeliveryZone = nullableBooleanOfInDeliveryZone
        val structuredInfo = nullableStructuredInfoOfStructuredInfo
        val longitude2 = longitude
        val latitude2 = latitude
        val address2 = address
        val inDeliveryZone2 = inDeliveryZone
        val structuredInfo2 = structuredInfo
        // Any absent key stays null. For example, {"address":"x"} gives Payload(null, null, "x",
        // null, null).
        val emptyPayload =
            Payload(longitude2, latitude2, address2, inDeliveryZone2, structuredInfo2)
        return emptyPayload
    }

    public override fun toJson(writer: JsonWriter, value_: Payload?) {
        var writer = writer
        var value_ = value_
        val writer2 = writer
        val writer3 = writer2!!
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in this fixed order whatever the input order was; null-valued keys are left
        // out unless the writer serializes nulls.
        writer3.beginObject()
        writer3.name("longitude")
        this.nullableDoubleAtNullableLongitudeAtDoubleAdapter.toJson(writer3, value_.longitude)
        writer3.name("latitude")
        this.nullableDoubleAtNullableLongitudeAtDoubleAdapter.toJson(writer3, value_.latitude)
        writer3.name("address")
        this.nullableStringAdapter.toJson(writer3, value_.address)
        writer3.name("inDeliveryZone")
        this.nullableBooleanAtNullableInDeliveryZoneAtBooleanAdapter.toJson(
            writer3,
            value_.inDeliveryZone
        )
        writer3.name("structuredInfo")
        this.nullableStructuredInfoAtNullableStructuredInfoAtStructuredInfoAdapter.toJson(
            writer3,
            value_.structuredInfo
        )
        writer3.endObject()
    }
}
