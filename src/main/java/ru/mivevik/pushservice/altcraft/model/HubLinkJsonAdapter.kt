/*
 * Reads and writes HubLink as a JSON object with optional open and ack strings, both handled by
 * one String adapter. Reading records in a bit mask which keys appeared. When both keys appeared
 * it calls the constructor directly; otherwise it builds through Kotlin's default-arguments
 * constructor, so absent properties take their declared defaults.
 */
package ru.mivevik.pushservice.altcraft.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class HubLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HubLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("open", "ack")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "open")

    @Volatile
    private var constructorRef: Constructor<HubLink>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("HubLink").append(')')
    }

    override fun fromJson(reader: JsonReader): HubLink {
        reader.beginObject()
        var open: String? = null
        var ack: String? = null
        // All bits start set, and reading key i clears bit i, so the bits still set mark
        // properties left to their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    open = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    ack = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys read, -1 has bits 0 and 1 cleared, giving 0xfffffffc; with only open
        // present the mask is 0xfffffffe, and the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            HubLink(
                open = open,
                ack = ack
            )
        } else {
            // The constructor lookup is cached in the volatile field, so reflection runs once per
            // adapter; the constructor takes both strings, the mask and a marker.
            val localConstructor: Constructor<HubLink> = constructorRef ?:
            HubLink::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(open, ack, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HubLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open")
        stringAdapter.toJson(writer, value.open)
        writer.name("ack")
        stringAdapter.toJson(writer, value.ack)
        writer.endObject()
    }
}
