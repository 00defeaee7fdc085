/*
 * Converts NavBarEntryPointModel to and from a JSON object keyed by "navigationBarEntry". The
 * nested value goes to the NavBarEntry adapter from Moshi, and every other key is ignored.
 */
package uz.uzum.feature.dratanex.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uz.uzum.feature.dratanex.api.model.NavBarEntryPointModel.NavBarEntry

internal class NavBarEntryPointModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NavBarEntryPointModel>() {
    private val options = JsonReader.Options.of("navigationBarEntry")
    private val entryAdapter: JsonAdapter<NavBarEntry?> =
        moshi.adapter(NavBarEntry::class.java, emptySet(), "entry")

    override fun fromJson(reader: JsonReader): NavBarEntryPointModel {
        // Left null when the key never appears, so an empty object {} reads as a model with no
        // entry.
        var entry: NavBarEntry? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only match in options. -1 means an unknown key, and both its name and
            // value are skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> entry = entryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NavBarEntryPointModel(
            entry = entry
        )
    }

    override fun toJson(writer: JsonWriter, value: NavBarEntryPointModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is written unconditionally, even for a null entry.
        writer.name("navigationBarEntry")
        entryAdapter.toJson(writer, value.entry)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("NavBarEntryPointModel")
            append(')')
        }
    }
}
