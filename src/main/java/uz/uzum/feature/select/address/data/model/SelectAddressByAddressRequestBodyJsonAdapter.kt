/*
 * Moshi adapter for SelectAddressByAddressRequestBody, a JSON object with one required address
 * string. Reading rejects both an explicit null and a missing key, so every body it builds has an
 * address. Writing emits that single key.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SelectAddressByAddressRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectAddressByAddressRequestBody>() {
    private val options: JsonReader.Options

    /**
     * Typed nullable to match the delegate Moshi returns; the checks in fromJson make sure the
     * value is not null.
     */
    private val stringAdapter: JsonAdapter<String?>

    init {
        val options = JsonReader.Options.of("address")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter = moshi.adapter<String?>(String::class.java, emptySet, "address")
        this.stringAdapter = adapter
    }

    override fun toString(): String {
        // Capacity 55 = 20 + 1 + 33 for the class name + 1.
        return buildString(55) {
            append("GeneratedJsonAdapter")
            append("(")
            append("SelectAddressByAddressRequestBody")
            append(")")
        }
    }

    override fun fromJson(reader: JsonReader): SelectAddressByAddressRequestBody? {
        var reader = reader
        val reader2 = reader
        val reader3 = reader2!!
        reader3.beginObject()
        var stringOfAddress: String? = null
        while (reader3.hasNext()) {
            when (reader3.selectName(this.options)) {
                -1 -> {
                    reader3.skipName()
                    reader3.skipValue()
                }

                // An explicit "address": null fails here with unexpectedNull, before the end of
                // the object is reached.
                0 -> stringOfAddress = this.stringAdapter.fromJson(reader3)
                    ?: throw Util.unexpectedNull("address", "address", reader3)
            }
        }
        reader3.endObject()
        val address: String? = stringOfAddress
        // Reached when the key never appeared, as in {} or an object with only unknown keys, and
        // reported as missingProperty.
        if (address == null) {
            throw Util.missingProperty("address", "address", reader3)
        } else {
            return SelectAddressByAddressRequestBody(address)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelectAddressByAddressRequestBody?) {
        var writer = writer
        var value_ = value_
        val writer2 = writer
        val writer3 = writer2!!
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer3.beginObject()
        writer3.name("address")
        this.stringAdapter.toJson(writer3, value_.address)
        writer3.endObject()
    }
}
