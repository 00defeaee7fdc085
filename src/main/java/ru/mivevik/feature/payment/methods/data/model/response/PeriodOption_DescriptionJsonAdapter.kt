/*
 * Reads and writes PeriodOption.Description, a JSON object whose text and link strings are both
 * required. fromJson collects both into locals and skips unknown keys. It fails if either value is
 * null in the JSON or still missing when the object ends. toJson writes text and then link.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PeriodOption_DescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeriodOption.Description>() {
    /**
     * Index 0 selects text and index 1 selects link in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "link")

    /**
     * This single non-null String delegate serves both text and link.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    public override fun fromJson(reader: JsonReader): PeriodOption.Description {
        var text: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for either key throws unexpectedNull straight away instead of being
                // stored.
                0 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                1 -> link = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                    "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, however deeply nested it
                    // is.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Text is checked before link, so if both are missing the error names text. {"text":"a"}
        // throws missingProperty for link.
        return PeriodOption.Description(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null, unless the adapter is wrapped with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, `value`: PeriodOption.Description?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, `value`.text)
        writer.name("link")
        this.stringAdapter.toJson(writer, `value`.link)
        writer.endObject()
    }

    /**
     * 46 is 21 for "GeneratedJsonAdapter(", plus 24 for "PeriodOption.Description", plus 1 for
     * ")".
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("PeriodOption.Description").append(')')
    }
}
