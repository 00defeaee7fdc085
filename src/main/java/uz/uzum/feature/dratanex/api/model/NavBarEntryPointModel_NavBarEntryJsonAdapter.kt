/*
 * Reads and writes a NavBarEntry with four optional fields, where the JSON key "hasMarker" maps to
 * the hasBadge property. Every field starts null and keeps that value when its key is absent, so a
 * missing key never makes reading fail. Writing always emits all four keys in a fixed order.
 */
package uz.uzum.feature.dratanex.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uz.uzum.feature.dratanex.api.model.NavBarEntryPointModel.NavBarEntry

internal class NavBarEntryPointModel_NavBarEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NavBarEntry>() {
    private val options = JsonReader.Options.of("title", "iconLink", "deepLink", "hasMarker")
    /**
     * One nullable String adapter is shared by title, iconLink and deepLink.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * javaObjectType requests the boxed Boolean, so the adapter can carry a null hasMarker value.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasBadge")

    override fun fromJson(reader: JsonReader): NavBarEntry {
        var title: String? = null
        var iconLink: String? = null
        var deepLink: String? = null
        var hasBadge: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 is title, 1 is iconLink, 2 is deepLink and 3 is
            // hasMarker. -1 skips an unrecognised key together with its value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> iconLink = stringAdapter.fromJson(reader)
                2 -> deepLink = stringAdapter.fromJson(reader)
                3 -> hasBadge = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NavBarEntry(
            title = title,
            iconLink = iconLink,
            deepLink = deepLink,
            hasBadge = hasBadge
        )
    }

    override fun toJson(writer: JsonWriter, value: NavBarEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("iconLink")
        stringAdapter.toJson(writer, value.iconLink)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        // Written under the wire name hasMarker, not the property name hasBadge.
        writer.name("hasMarker")
        booleanAdapter.toJson(writer, value.hasBadge)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("NavBarEntryPointModel.NavBarEntry")
            append(')')
        }
    }
}
