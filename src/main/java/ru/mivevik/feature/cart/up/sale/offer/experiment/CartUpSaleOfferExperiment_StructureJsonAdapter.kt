/*
 * Converts CartUpSaleOfferExperiment.Structure to and from JSON using snake_case keys. The Kotlin
 * property names and the JSON names differ here: options and the written keys use experiment_id,
 * group_id and time_ms. Error messages carry both forms of each name. fromJson gathers the three
 * values, then constructs the structure, throwing if any is null or missing. toJson emits them
 * back under the snake_case keys.
 */
package ru.mivevik.feature.cart.up.sale.offer.experiment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartUpSaleOfferExperiment_StructureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartUpSaleOfferExperiment.Structure>() {
    /**
     * 21 prefix characters plus 35 for the nested class name plus 1 make the exact capacity of 57.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CartUpSaleOfferExperiment.Structure")
            .append(')')
    }

    /**
     * These are JSON keys, not property names; their indexes 0 to 2 drive the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "experiment_id",
        "group_id",
        "time_ms",
    )

    /**
     * This one string adapter serves both experimentId and groupId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "experimentId",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "timeMs",
    )

    override fun fromJson(reader: JsonReader): CartUpSaleOfferExperiment.Structure {
        var experimentId: String? = null
        var groupId: String? = null
        var timeMs: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull receives the property name first and the JSON key second, so the
                // message names both experimentId and experiment_id.
                0 -> experimentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "experimentId",
                    "experiment_id",
                    reader,
                )
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groupId",
                    "group_id",
                    reader,
                )
                // A JSON null time_ms throws here instead of producing a structure without a time.
                2 -> timeMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeMs",
                    "time_ms",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so new config fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in order experimentId, groupId, timeMs; the first one absent throws.
        return CartUpSaleOfferExperiment.Structure(
            experimentId = experimentId ?: throw Util.missingProperty(
                "experimentId",
                "experiment_id",
                reader,
            ),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            timeMs = timeMs ?: throw Util.missingProperty("timeMs", "time_ms", reader),
        )
    }

    /**
     * A null value throws; only non-null structures are written.
     */
    override fun toJson(writer: JsonWriter, value: CartUpSaleOfferExperiment.Structure?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // The keys are written in a fixed order, in snake_case, so the output uses the same names
        // fromJson reads.
        writer.beginObject()
        writer.name("experiment_id")
        stringAdapter.toJson(writer, value.experimentId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("time_ms")
        longAdapter.toJson(writer, value.timeMs)
        writer.endObject()
    }
}
