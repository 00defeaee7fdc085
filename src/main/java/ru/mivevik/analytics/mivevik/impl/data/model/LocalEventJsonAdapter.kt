/*
 * Converts a LocalEvent to and from a JSON object whose two keys, name and properties, are both
 * required and non-null. fromJson reads the object key by key into locals, skips unknown keys, and
 * builds the event only after the object is closed. toJson writes both keys in a fixed order. Both
 * directions use the two delegate adapters that the constructor obtains from Moshi.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LocalEventJsonAdapter(moshi: Moshi) : JsonAdapter<LocalEvent>() {

    /**
     * The position in this list is what selectName returns below: 0 for name, 1 for properties,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "properties")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val propertiesAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ), emptySet(), "properties"
    )

    override fun fromJson(reader: JsonReader): LocalEvent {
        reader.beginObject()
        var name: String? = null
        var properties: Map<String, Any?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> properties = propertiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("properties", "properties", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and that case is reported as a
        // missing property rather than an unexpected null.
        return LocalEvent(
            name ?: throw Util.missingProperty("name", "name", reader),
            properties ?: throw Util.missingProperty("properties", "properties", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LocalEvent").append(')')
    }
}
