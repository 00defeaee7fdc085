/*
 * Converts ProductEventProperties to and from a JSON object with the keys page_type and
 * widget_name. Reading matches each key against a fixed options table and decodes both values
 * through one shared String adapter. It skips unknown keys and fails if either field is null or
 * absent. Writing emits both keys in a fixed order and refuses a null value.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ProductEventProperties].
 */
class ProductEventPropertiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductEventProperties>() {
    /**
     * The index order here drives selectName: 0 is page_type, 1 is widget_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page_type", "widget_name")

    /**
     * One non-null String adapter serves both fields; the pageType name only labels its error
     * messages.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "pageType")

    override fun fromJson(reader: JsonReader): ProductEventProperties {
        // Null marks a field not yet seen, so after the loop a missing key can be told apart from
        // a present one.
        var pageType: String? = null
        var widgetName: String? = null

        reader.beginObject()
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, for example an extra id key. Its
            // name and value are both skipped so that parsing continues.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for page_type throws at once rather than counting as
                // missing.
                0 ->
                    pageType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "pageType", "page_type",
                                reader,
                            )

                1 ->
                    widgetName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "widgetName", "widget_name",
                                reader,
                            )
            }
        }
        reader.endObject()
        // A field still null here never appeared. For example, {"page_type":"home"} throws
        // missingProperty for widget_name.
        return ProductEventProperties(
            pageType = pageType
                ?: throw Util.missingProperty("pageType", "page_type", reader),
            widgetName = widgetName
                ?: throw Util.missingProperty(
                    "widgetName", "widget_name",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductEventProperties?) {
        // Callers that need to write null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page_type")
        stringAdapter.toJson(writer, value.pageType)
        writer.name("widget_name")
        stringAdapter.toJson(writer, value.widgetName)
        writer.endObject()
    }

    /**
     * The capacity of 44 matches the length of "GeneratedJsonAdapter(ProductEventProperties)": 20
     * + 1 + 22 + 1.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("ProductEventProperties").append(')')
        }
}
