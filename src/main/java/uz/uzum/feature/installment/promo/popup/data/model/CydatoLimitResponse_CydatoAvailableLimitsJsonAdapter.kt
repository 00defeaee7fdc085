/*
 * Reads and writes one entry of the availableLimits map, an object holding a single required
 * limitStatus string. fromJson takes the value under limitStatus, skips any other key, and throws
 * if that key is absent or null. toJson writes the value back under the same key.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import uz.uzum.feature.installment.promo.popup.data.model.CydatoLimitResponse.CydatoAvailableLimits

class CydatoLimitResponse_CydatoAvailableLimitsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CydatoAvailableLimits>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "limitStatus"
    )

    private val limitStatusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "limitStatus")

    override fun fromJson(reader: JsonReader): CydatoAvailableLimits {
        var limitStatus: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // The result is 0 for limitStatus and -1 for any other key, so unknown keys are
            // tolerated.
            when (reader.selectName(options)) {
                INDEX_LIMIT_STATUS -> {
                    limitStatus = limitStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "limitStatus",
                            "limitStatus",
                            reader
                        )
                }

                -1 -> {
                    // The unmatched name must be skipped before its value; skipping only the value
                    // would leave the reader on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"other":1} leaves limitStatus null, so missingProperty throws here.
        return CydatoAvailableLimits(
            limitStatus = limitStatus
                ?: throw Util.missingProperty(
                    "limitStatus",
                    "limitStatus",
                    reader
                ),
        )
    }

    /**
     * Throws NullPointerException on null, so a map entry whose value is null needs a nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CydatoAvailableLimits?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limitStatus")
        limitStatusAdapter.toJson(writer, value_.limitStatus)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CydatoLimitResponse.CydatoAvailableLimits)"

    private companion object {
        private const val INDEX_LIMIT_STATUS = 0
    }
}
