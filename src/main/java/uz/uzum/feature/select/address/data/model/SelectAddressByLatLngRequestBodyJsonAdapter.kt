package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for a longitude and latitude request body, reading and writing a JSON object with
 * two required numbers. One double delegate serves both keys. fromJson first collects whatever
 * values appear. It then checks longitude before latitude, so when both are missing the error
 * names longitude.
 */
class SelectAddressByLatLngRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SelectAddressByLatLngRequestBody>() {
    private val options: JsonReader.Options

    private val doubleAdapter: JsonAdapter<Double?>

    init {
        val options = JsonReader.Options.of("longitude", "latitude")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // Looked up by the primitive double type, unlike the boxed types used by the nullable
        // adapters here.
        val adapter = moshi.adapter<Double?>(Double::class.javaPrimitiveType!!, emptySet, "longitude")
        this.doubleAdapter = adapter
    }

    override fun toString(): String {
        // Capacity 54 = 20 + 1 + 32 for the class name + 1.
        return buildString(54) {
            append("GeneratedJsonAdapter")
            append("(")
            append("SelectAddressByLatLngRequestBody")
            append(")")
        }
    }

    override fun fromJson(reader: JsonReader): SelectAddressByLatLngRequestBody? {
        var reader = reader
        val reader2 = reader
        val reader3 = reader2!!
        reader3.beginObject()
        var doubleOfLongitude: Double? = null
        var doubleOfLatitude: Double? = null
        while (reader3.hasNext()) {
            when (reader3.selectName(this.options)) {
                -1 -> {
                    reader3.skipName()
                    reader3.skipValue()
                }

                // A null result becomes an unexpectedNull error that names the key, so an explicit
                // null never reaches the body.
                0 -> doubleOfLongitude = this.doubleAdapter.fromJson(reader3)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader3)

                1 -> doubleOfLatitude = this.doubleAdapter.fromJson(reader3)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader3)
            }
        }
        reader3.endObject()
        val longitude: Double? = doubleOfLongitude
        // Missing keys are caught only after endObject; {"latitude":1.0} fails here on longitude.
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader3)
        } else {
            val latitude: Double? = doubleOfLatitude
            return if (latitude == null) {
                throw Util.missingProperty("latitude", "latitude", reader3)
            } else {
                SelectAddressByLatLngRequestBody(longitude, latitude)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelectAddressByLatLngRequestBody?) {
        var writer = writer
        var value_ = value_
        val writer2 = writer
        val writer3 = writer2!!
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer3.beginObject()
        writer3.name("longitude")
        // Both properties are non-null doubles, so neither key is dropped as a null value.
        this.doubleAdapter.toJson(writer3, value_.longitude)
        writer3.name("latitude")
        this.doubleAdapter.toJson(writer3, value_.latitude)
        writer3.endObject()
    }
}
