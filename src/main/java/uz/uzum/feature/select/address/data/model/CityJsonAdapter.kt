/*
 * Moshi adapter that reads and writes City as a JSON object with the keys cityId and title. The
 * constructor builds the name table and gets one delegate adapter per value type from the given
 * Moshi. fromJson and toJson send each field through its delegate. Neither key is required, so a
 * missing or null value leaves the property null.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CityJsonAdapter(moshi: Moshi) : JsonAdapter<City>() {
    private val options: JsonReader.Options

    /**
     * Looked up by the boxed Integer type so that a JSON null can come back as null; the name
     * argument only labels lookup errors.
     */
    private val nullableIntAtNullableCityIdAtInt1Adapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The position of each name here is what selectName returns below: cityId is 0 and title
        // is 1.
        val options = JsonReader.Options.of("cityId", "title")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter = moshi.adapter<Int?>(Integer::class.javaObjectType, emptySet, "cityId")
        this.nullableIntAtNullableCityIdAtInt1Adapter = adapter
        val adapter2 = moshi.adapter<String?>(String::class.java, emptySet, "title")
        this.nullableStringAdapter = adapter2
    }

    override fun toString(): String {
        // Capacity 26 is the exact result length: 20 for GeneratedJsonAdapter, plus 1, plus 4 for
        // City, plus 1.
        return buildString(26) {
            append("GeneratedJsonAdapter")
            append("(")
            append("City")
            append(")")
        }
    }

    override fun fromJson(reader: JsonReader): City? {
        var reader = reader
        val reader2 = reader
        val reader3 = reader2!!
        reader3.beginObject()
        var nullableIntOfCityId: Int? = null
        var nullableStringOfTitle: String? = null
        while (reader3.hasNext()) {
            // A name outside the table gives -1 and is skipped with its value, so extra fields are
            // ignored. A key that appears twice keeps its last value.
            when (reader3.selectName(this.options)) {
                -1 -> {
                    reader3.skipName()
                    reader3.skipValue()
                }

                0 -> nullableIntOfCityId = this.nullableIntAtNullableCityIdAtInt1Adapter.fromJson(reader3)
                1 -> nullableStringOfTitle = this.nullableStringAdapter.fromJson(reader3)
            }
        }
        reader3.endObject()
        val cityId = nullableIntOfCityId
        val title = nullableStringOfTitle
        val cityId2 = cityId
        val title2 = title
        // Keys that never appeared leave their locals null, so an empty object {} becomes
        // City(null, null).
        val emptyCity = City(cityId2, title2)
        return emptyCity
    }

    override fun toJson(writer: JsonWriter, value_: City?) {
        var writer = writer
        var value_ = value_
        val writer2 = writer
        val writer3 = writer2!!
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer3.beginObject()
        writer3.name("cityId")
        // A null property still gets its name written; JsonWriter drops such a pair unless
        // serializeNulls is turned on.
        this.nullableIntAtNullableCityIdAtInt1Adapter.toJson(writer3, value_.cityId)
        writer3.name("title")
        this.nullableStringAdapter.toJson(writer3, value_.title)
        writer3.endObject()
    }
}
