/*
 * Reads and writes PeriodOption.Info, a JSON object whose title and text strings are both
 * required. fromJson stores each known key in a local and skips any other key. It throws if either
 * value is an explicit null, or is absent once the object ends. toJson always writes title
 * followed by text.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PeriodOption_InfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeriodOption.Info>() {
    /**
     * Index 0 selects title and index 1 selects text in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

    /**
     * One non-null String delegate serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    public override fun fromJson(reader: JsonReader): PeriodOption.Info {
        var title: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for title or text is rejected at once with unexpectedNull.
                0 -> title = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                1 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's entire value is consumed, so the loop can continue with
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Title is checked before text, so when both are missing the error names title.
        // {"title":"t"} fails with missingProperty for text.
        return PeriodOption.Info(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, unless the adapter is wrapped with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, `value`: PeriodOption.Info?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, `value`.title)
        writer.name("text")
        this.stringAdapter.toJson(writer, `value`.text)
        writer.endObject()
    }

    /**
     * 39 is 21 for "GeneratedJsonAdapter(", plus 17 for "PeriodOption.Info", plus 1 for ")".
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PeriodOption.Info").append(')')
    }
}
