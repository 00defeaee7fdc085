/*
 * Converts DistrictsResponse to and from a JSON object with two required keys, id and name. The id
 * goes through Moshi's primitive long adapter. The name object is handed to the Localizable
 * adapter from the same Moshi instance. Unknown keys are skipped.
 */
package ru.mivevik.feature.checkout.suggestions.districts.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DistrictsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DistrictsResponse>() {
    /**
     * selectName returns 0 for id and 1 for name, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nameAdapter: JsonAdapter<Localizable> =
            moshi.adapter(Localizable::class.java, emptySet(), "name")

    /**
     * Capacity 39 is the exact length of the result: a 21-character prefix, 17 characters for
     * DistrictsResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("DistrictsResponse").append(')') }

    /**
     * Example: an object with id 5, a valid name object and an extra key x skips x and returns id
     * 5. An object with only id 5 fails after endObject because name is missing. A name given as
     * null fails as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): DistrictsResponse {
        var id: Long? = null
        var name: Localizable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        return DistrictsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes id before name on every call. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DistrictsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
