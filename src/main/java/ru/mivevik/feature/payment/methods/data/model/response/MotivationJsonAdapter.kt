/*
 * Converts Motivation to and from JSON and lets absent properties fall back to the class defaults.
 * fromJson clears one _mask bit for each property it reads. If both appeared, it calls the primary
 * constructor. Otherwise it calls the default-argument constructor, which it finds by reflection
 * and caches in constructorRef. toJson always writes both keys.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.mivevik.feature.payment.methods.data.model.response.Motivation.MotivationType
import java.lang.reflect.Constructor

class MotivationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Motivation>() {

    /**
     * Index 0 clears bit 1 and index 1 clears bit 2 of _mask below, so this order and those bit
     * values must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tickets",
        "type"
    )

    private val ticketsAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        kotlin.collections.emptySet(),
        "tickets"
    )

    private val typeAdapter: JsonAdapter<MotivationType?> = moshi.adapter(
        MotivationType::class.java,
        kotlin.collections.emptySet(),
        "type"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to others; first calls that
     * race may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Motivation>? = null

    override fun fromJson(reader: JsonReader): Motivation {
        reader.beginObject()
        var _mask = -1
        var tickets: Int? = null
        var type: MotivationType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tickets = ticketsAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed through rather than replaced by the default.
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; -4 means both were read
        if (_mask == -4) {

            return Motivation(
                tickets = tickets,
                type = type
            )
        } else {
            // The synthetic constructor applies defaults for properties whose bit is still set
            val localConstructorRef = this.constructorRef
            val localConstructor = if (localConstructorRef != null) {
                localConstructorRef
            } else {
                // The parameter types must be the properties in declaration order, followed by the
                // int mask and the marker type, or getDeclaredConstructor throws.
                this.constructorRef = Motivation::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    MotivationType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef
            }
            // Example: if only tickets was read, the mask is -2, so bit 2 is still set and type
            // takes its default; the trailing null fills the marker slot.
            return localConstructor!!.newInstance(
                tickets,
                type,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Motivation?) {
        value ?: throw NullPointerException(
            """value_ was null! Wrap in .nullSafe() to write nullable values."""
        )
        writer.beginObject()
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("Motivation")
        append(')')
    }
}
