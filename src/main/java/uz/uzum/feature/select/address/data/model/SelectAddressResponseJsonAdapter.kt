/*
 * Moshi adapter for SelectAddressResponse, a JSON object whose only known key is payload. Reading
 * hands the payload value to the adapter Moshi supplies for Payload and ignores any other keys.
 * Writing emits the single payload key through the same delegate.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelectAddressResponse>() {
    private val options: JsonReader.Options

    private val nullablePayloadAtNullablePayloadAtPayloadAdapter: JsonAdapter<Payload?>

    init {
        val options = JsonReader.Options.of("payload")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // Resolved once at construction and reused for every read and write.
        val adapter = moshi.adapter<Payload?>(Payload::class.java, emptySet, "payload")
        this.nullablePayloadAtNullablePayloadAtPayloadAdapter = adapter
    }

    override fun toString(): String {
        // Capacity 43 = 20 + 1 + 21 for the class name + 1.
        return buildString(43) {
            append("GeneratedJsonAdapter")
            append("(")
            append("SelectAddressResponse")
            append(")")
        }
    }

    override fun fromJson(reader: JsonReader): SelectAddressResponse? {
        var reader = reader
        val reader2 = reader
        val reader3 = reader2!!
        reader3.beginObject()
        var nullablePayloadOfPayload: Payload? = null
        while (reader3.hasNext()) {
            // Keys other than payload give -1 and are skipped together with their values.
            when (reader3.selectName(this.options)) {
                -1 -> {
                    reader3.skipName()
                    reader3.skipValue()
                }

                0 -> nullablePayloadOfPayload = this.nullablePayloadAtNullablePayloadAtPayloadAdapter.fromJson(reader3)
            }
        }
        reader3.endObject()
        val payload = nullablePayloadOfPayload
        val payload2 = payload
        // A response without a payload key, such as {}, gives SelectAddressResponse(null).
        val emptySelectAddressResponse = SelectAddressResponse(payload2)
        return emptySelectAddressResponse
    }

    override fun toJson(writer: JsonWriter, value_: SelectAddressResponse?) {
        var writer = writer
        var value_ = value_
        val writer2 = writer
        val writer3 = writer2!!
        // Null input throws here; wrapping this adapter with nullSafe() makes a null be written as
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer3.beginObject()
        writer3.name("payload")
        this.nullablePayloadAtNullablePayloadAtPayloadAdapter.toJson(writer3, value_.payload)
        writer3.endObject()
    }
}
