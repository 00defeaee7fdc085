/*
 * Converts InstallmentStepDto to and from JSON with Moshi. fromJson reads step, title and
 * description in any order and skips other keys. step and title must be present and non-null,
 * while description may be absent or null. toJson writes all three keys in that order.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstallmentStepDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallmentStepDto>() {

    /**
     * Positions in this list are the INDEX constants below; reordering one without the other
     * misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "step",
        "title",
        "description"
    )

    /**
     * Int::class.java is the primitive int class, so this adapter reads JSON numbers as Int.
     */
    private val stepAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "step")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This adapter is typed nullable so that a null description can pass through both fromJson and
     * toJson.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): InstallmentStepDto {
        // All three start null. For step and title, null means the key was not seen; for
        // description, null is also the final value when the key is absent.
        var step: Int? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                INDEX_STEP -> {
                    step = stepAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "step",
                            "step",
                            reader
                        )
                }

                INDEX_TITLE -> {
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                }

                INDEX_DESCRIPTION -> {
                    // No null check: description stays null on a JSON null or when the key never
                    // appears.
                    description = descriptionAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"title":"Pay"} leaves step null, so missingProperty throws for step before
        // title is checked.
        return InstallmentStepDto(
            step = step
                ?: throw Util.missingProperty(
                    "step",
                    "step",
                    reader
                ),
            title = title
                ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstallmentStepDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        stepAdapter.toJson(writer, value_.step)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(InstallmentStepDto)"
    private companion object {
        private const val INDEX_STEP = 0
        private const val INDEX_TITLE = 1
        private const val INDEX_DESCRIPTION = 2
    }
}
