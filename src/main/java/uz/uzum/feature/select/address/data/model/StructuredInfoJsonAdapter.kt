/*
 * Converts StructuredInfo to and from a JSON object with country, city, street and house, where
 * every field may be null or absent. This fromJson neither rejects nulls nor checks for missing
 * keys: an unseen key leaves its local null, which goes straight to the constructor. The City
 * value is delegated to whatever adapter Moshi supplies for that type.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StructuredInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StructuredInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("country", "city", "street", "house")
    /**
     * The adapter is typed String?, so a JSON null may come back as null. It is shared by country,
     * street and house.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")
    private val cityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(), "city")

    override fun toJson(writer: JsonWriter, value: StructuredInfo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("city")
        cityAdapter.toJson(writer, value.city)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("house")
        stringAdapter.toJson(writer, value.house)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StructuredInfo {
        var country: String? = null
        var city: City? = null
        var street: String? = null
        var house: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null or a later duplicate just overwrites the
                // local.
                0 -> country = stringAdapter.fromJson(reader)
                1 -> city = cityAdapter.fromJson(reader)
                2 -> street = stringAdapter.fromJson(reader)
                3 -> house = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null, so {} yields a StructuredInfo with all four fields null.
        return StructuredInfo(
            country = country,
            city = city,
            street = street,
            house = house,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(StructuredInfo)"
}
