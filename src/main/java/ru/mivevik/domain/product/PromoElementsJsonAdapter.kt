/*
 * Reads and writes PromoElements as a JSON object by matching field names against a fixed option
 * list. fromJson gathers each value into a local nullable variable while scanning keys in any
 * order, then builds the object once the whole object is consumed. Required fields fail in two
 * ways: an explicit JSON null throws right away, and a key never seen throws only after endObject.
 * toJson always writes all nine names in the same fixed order.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoElementsJsonAdapter(moshi: Moshi) : JsonAdapter<PromoElements>() {
    /**
     * The order of these names sets the indices that selectName returns, so the branches in
     * fromJson must stay in step with this list.
     */
    private val options = JsonReader.Options.of(
        "ordering",
        "type",
        "url",
        "text",
        "title",
        "code",
        "description",
        "textButton",
        "shareableText"
    )

    /**
     * The name passed as the last argument only labels the adapter lookup; the same String adapter
     * serves every required text field below.
     */
    private val orderingAdapter = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "ordering")
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "type")
    /**
     * Kept apart from stringAdapter so that a null url is accepted and passed through instead of
     * raising unexpectedNull.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    /**
     * The capacity of 35 matches the result exactly: 21 characters for the prefix, 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("PromoElements")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PromoElements {
        // Every local starts as null, which stands for "key not seen yet"; this is why ordering is
        // an Int? here even though the field is a plain Int.
        var ordering: Int? = null
        var type: String? = null
        var url: String? = null
        var text: String? = null
        var title: String? = null
        var code: String? = null
        var description: String? = null
        var textButton: String? = null
        var shareableText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key simply overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    ordering =
                        this.orderingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordering", "ordering", reader)
                }
                -1 -> {
                    // An unknown key such as "extra" gives -1; both its name and its value must be
                    // skipped, or the reader would be left in the middle of that pair.
                    reader.skipName()
                    reader.skipValue()
                }
                1 ->
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A JSON null and a missing url key both end up as null here.
                2 -> url = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }

                4 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                5 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }

                6 -> {
                    description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }

                7 -> {
                    textButton = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textButton", "textButton", reader)
                }

                8 -> {
                    shareableText = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shareableText", "shareableText", reader)
                }
            }
        }
        // Presence checks wait until the object is closed; for example, input lacking "code"
        // parses every other key and then throws missingProperty for code.
        reader.endObject()
        return PromoElements(
            ordering = ordering ?: throw Util.missingProperty("ordering", "ordering", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url,
            text = text ?: throw Util.missingProperty("text", "text", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            textButton = textButton ?: throw Util.missingProperty("textButton", "textButton", reader),
            shareableText = shareableText ?: throw Util.missingProperty("shareableText", "shareableText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoElements?) {
        // A null value is rejected because this adapter always writes a full object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ordering")
        this.orderingAdapter.toJson(writer, value_.ordering)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("textButton")
        this.stringAdapter.toJson(writer, value_.textButton)
        writer.name("shareableText")
        this.stringAdapter.toJson(writer, value_.shareableText)
        writer.endObject()
    }

}
