/*
 * Reads and writes a BannerEntry as a JSON object with the string fields "image" and "deepLink",
 * both required and non-null. One String adapter from Moshi serves both fields. When reading, a
 * null value is rejected as soon as it is read, an absent key is rejected once the object ends,
 * and unknown keys are skipped.
 */
package uz.uzum.feature.dratanex.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uz.uzum.feature.dratanex.api.model.BannerEntryPointModel.BannerEntry

internal class BannerEntryPointModel_BannerEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerEntry>() {
    private val options = JsonReader.Options.of("image", "deepLink")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): BannerEntry {
        var image: String? = null
        var deepLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field fails immediately with unexpectedNull
                // instead of being stored.
                0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> deepLink =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink", "deepLink", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been consumed. For
        // example, {"image":"a"} throws missingProperty for deepLink.
        return BannerEntry(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output order is image then deepLink, the same order as in options.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("BannerEntryPointModel.BannerEntry")
            append(')')
        }
    }
}
