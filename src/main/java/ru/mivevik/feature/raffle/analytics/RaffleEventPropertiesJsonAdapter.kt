/*
 * Converts RaffleEventProperties to and from a JSON object. fromJson records in a bit mask which
 * of the two keys it met. If both keys were present, it calls the plain constructor. If either was
 * missing, it calls a reflectively found constructor that takes the mask and applies the Kotlin
 * defaults for the unset properties. That constructor is looked up once and then cached. toJson
 * names both keys in a fixed order.
 */
package ru.mivevik.feature.raffle.analytics

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaffleEventPropertiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaffleEventProperties>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "pageType")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<RaffleEventProperties>? = null

    override fun fromJson(reader: JsonReader): RaffleEventProperties {
        var title: String? = null
        var pageType: String? = null
        // All bits start set: bit 0 stands for title and bit 1 for pageType, and a set bit means
        // that property still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and overrides the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were read; with only title
        // present, mask0 is -2 and pageType falls back to its default null.
        if (mask0 == -4) {
            return RaffleEventProperties(
                title = title,
                pageType = pageType
            )
        }
        // Some properties were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<RaffleEventProperties> = this.constructorRef
            ?: RaffleEventProperties::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(title, pageType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RaffleEventProperties?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("pageType")
        stringAdapter.toJson(writer, value.pageType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RaffleEventProperties)"
}
