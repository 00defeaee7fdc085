/*
 * Converts BannerEntryPointModel to and from a JSON object whose only recognised key is
 * "bannerEntry". The nested object is handed to the BannerEntry adapter that Moshi supplies.
 */
package uz.uzum.feature.dratanex.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uz.uzum.feature.dratanex.api.model.BannerEntryPointModel.BannerEntry

internal class BannerEntryPointModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerEntryPointModel>() {
    private val options = JsonReader.Options.of("bannerEntry")
    private val entryAdapter: JsonAdapter<BannerEntry?> =
        moshi.adapter(BannerEntry::class.java, emptySet(), "entry")

    override fun fromJson(reader: JsonReader): BannerEntryPointModel {
        // Stays null when the key is absent, so a missing "bannerEntry" yields a model with a null
        // entry rather than an error.
        var entry: BannerEntry? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only match. -1 means an unknown key, and its name and value are both
            // skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                0 -> entry = entryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerEntryPointModel(
            entry = entry
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerEntryPointModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key is written unconditionally, even when entry is null.
        writer.beginObject()
        writer.name("bannerEntry")
        entryAdapter.toJson(writer, value.entry)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("BannerEntryPointModel")
            append(')')
        }
    }
}
