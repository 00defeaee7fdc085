/*
 * Converts CydatoLimitButtonProperties to and from a JSON object with the keys widget_type and
 * page_type. fromJson reads the keys in any order into locals and then builds the object. toJson
 * writes both keys in a fixed order, and one String adapter serves both fields.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CydatoLimitButtonPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CydatoLimitButtonProperties>() {
    /**
     * selectName returns an index into this list, so 0 means widget_type and 1 means page_type;
     * reordering it requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widget_type", "page_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "widgetType")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CydatoLimitButtonProperties").append(')') }

    override fun fromJson(reader: JsonReader): CydatoLimitButtonProperties {
        var widgetType: String? = null
        var pageType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys come back as -1, and both the name and the value are skipped,
                    // so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    widgetType = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while a key that never appears fails later
                    // with missingProperty; a repeated key keeps its last value.
                    if (widgetType == null) throw Util.unexpectedNull("widgetType", "widget_type", reader)
                }
                1 -> {
                    pageType = stringAdapter.fromJson(reader)
                    if (pageType == null) throw Util.unexpectedNull("pageType", "page_type", reader)
                }
            }
        }
        reader.endObject()
        return CydatoLimitButtonProperties(
            widgetType = widgetType ?: throw Util.missingProperty("widgetType", "widget_type", reader),
            pageType = pageType ?: throw Util.missingProperty("pageType", "page_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CydatoLimitButtonProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widget_type")
        stringAdapter.toJson(writer, value_.widgetType)
        writer.name("page_type")
        stringAdapter.toJson(writer, value_.pageType)
        writer.endObject()
    }
}
