/*
 * Moshi adapter for PromoOfferExperiment, which has no serialized fields. Reading consumes any
 * object and returns a fresh instance, and writing emits an empty object.
 */
package ru.mivevik.feature.promo.block.experiment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromoOfferExperimentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoOfferExperiment>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PromoOfferExperiment").append(')') }

    override fun fromJson(reader: JsonReader): PromoOfferExperiment {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // No known names: every entry is skipped.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name is not read from JSON, so every instance gets promotion_shelf whatever the input
        // held.
        return PromoOfferExperiment()
    }

    override fun toJson(writer: JsonWriter, value: PromoOfferExperiment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The output is always {}, so name never reaches JSON.
        writer.endObject()
    }
}
