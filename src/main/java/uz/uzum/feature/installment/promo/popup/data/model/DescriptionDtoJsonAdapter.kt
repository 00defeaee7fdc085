/*
 * Converts DescriptionDto to and from JSON with Moshi. fromJson reads the keys active and
 * description in any order and ignores others. It requires both keys to be present and non-null.
 * toJson writes both back in a fixed order.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DescriptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DescriptionDto>() {

    /**
     * The order here sets the indexes returned by selectName and must match INDEX_ACTIVE and
     * INDEX_DESCRIPTION below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active",
        "description"
    )

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, so this adapter reads JSON
     * true or false.
     */
    private val activeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")

    private val descriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): DescriptionDto {
        // Nullable locals record whether each key was seen; false is a valid value, so null marks
        // absence.
        var active: Boolean? = null
        var description: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                INDEX_ACTIVE -> {
                    // A null result throws unexpectedNull instead of storing null.
                    active = activeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "active",
                            "active",
                            reader
                        )
                }

                INDEX_DESCRIPTION -> {
                    description = descriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                }

                -1 -> {
                    // Unknown keys such as "extra" are skipped name first, then value, which
                    // leaves the loop at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"active":true} reaches here with description null, so missingProperty
        // throws for description.
        return DescriptionDto(
            active = active
                ?: throw Util.missingProperty(
                    "active",
                    "active",
                    reader
                ),
            description = description
                ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DescriptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DescriptionDto)"
    private companion object {
        private const val INDEX_ACTIVE = 0
        private const val INDEX_DESCRIPTION = 1
    }
}
