/*
 * Converts DistrictsListResponse to and from a JSON object whose only recognized key is districts.
 * A Moshi list adapter handles the array and each of its elements. Other keys are skipped on read,
 * and districts must be present and non-null.
 */
package ru.mivevik.feature.checkout.suggestions.districts.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DistrictsListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DistrictsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("districts")

    /**
     * Built for List<DistrictsResponse>, so each array element is decoded by the adapter Moshi
     * supplies for DistrictsResponse.
     */
    private val districtsAdapter: JsonAdapter<List<DistrictsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DistrictsResponse::class.java), emptySet(),
            "districts")

    /**
     * Capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for
     * DistrictsListResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("DistrictsListResponse").append(')') }

    /**
     * An empty array yields an empty list and is accepted. Only a null value or a missing
     * districts key throws.
     */
    override fun fromJson(reader: JsonReader): DistrictsListResponse {
        var districts: List<DistrictsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    districts = districtsAdapter.fromJson(reader)
                    if (districts == null) {
                        throw Util.unexpectedNull("districts", "districts", reader)
                    }
                }
            }
        }
        reader.endObject()
        return DistrictsListResponse(
            districts = districts ?: throw Util.missingProperty("districts", "districts", reader)
        )
    }

    /**
     * A null response throws NullPointerException rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DistrictsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("districts")
        districtsAdapter.toJson(writer, value_.districts)
        writer.endObject()
    }
}
