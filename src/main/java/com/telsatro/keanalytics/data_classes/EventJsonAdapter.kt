/*
 * Converts Event to and from a seven-key JSON object. fromJson stores each key in a local and
 * clears a mask bit for five of them. If all five bits were cleared, it calls the Event
 * constructor directly; otherwise a reflected constructor takes the mask and supplies defaults for
 * the unread parameters. toJson writes all seven keys in a fixed order.
 */
package com.telsatro.keanalytics.data_classes

import java.lang.reflect.Constructor
import java.util.UUID
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    /**
     * selectName returns these indices, from 0 for ke_cid to 6 for event_properties, and they must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ke_cid", "time_zone", "timestamp",
        "event_type", "session_id", "counter", "event_properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keCid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    private val nullableUUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(), "sessionId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "counter")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "eventProperties")


    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Event").append(')') }

    override fun fromJson(reader: JsonReader): Event {
        // Every bit starts set, and reading a key clears one bit: bit 0 for ke_cid, 1 for
        // time_zone, 2 for timestamp, 4 for session_id and 5 for counter; event_type and
        // event_properties clear none.
        var mask = -1
        var keCid: String? = null
        var timeZone: String? = null
        // Starts at 0L rather than null because the reflected constructor takes a primitive long,
        // which cannot be unboxed from null when timestamp is absent.
        var timestamp: Long? = 0L
        var eventType: String? = null
        var sessionId: UUID? = null
        var counter: Int? = null
        var eventProperties: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    keCid = stringAdapter.fromJson(reader)
                    if (keCid == null) throw Util.unexpectedNull("keCid", "ke_cid", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
                        "time_zone", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
                        "event_type", reader)
                }
                4 -> {
                    // session_id and counter may be JSON null and still clear their bits, so an
                    // explicit null is passed on as null rather than replaced by a default.
                    sessionId = nullableUUIDAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    counter = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> eventProperties = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All parameters that have default values were present in the JSON
        if (mask == 0xffffffc8.toInt()) {
            // 0xffffffc8 is -1 with bits 0, 1, 2, 4 and 5 cleared, so on this branch keCid and
            // timeZone were read as non-null and timestamp is set; event_type is still checked
            // separately.
            return Event(
                keCid as String,
                timeZone as String,
                timestamp!!,
                eventType ?: throw Util.missingProperty("eventType", "event_type", reader),
                sessionId,
                counter,
                eventProperties
            )
        }
        // Example: JSON without counter leaves bit 5 set, so the mask is 0xffffffe8 and this path
        // runs.
        val localConstructor: Constructor<Event>? = constructorRef
        val constructor: Constructor<Event>
        if (localConstructor == null) {
            // The seven Event parameter types are followed by an int mask and the
            // default-constructor marker, in the same order as the arguments to newInstance below.
            constructor = Event::class.java.getDeclaredConstructor(String::class.java, String::class.java, java.lang.Long.TYPE,
                String::class.java, UUID::class.java, Int::class.javaObjectType, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        } else {
            constructor = localConstructor
        }
        // Each parameter whose mask bit is still set receives its default value, and the trailing
        // null fills the marker slot.
        val result: Event = constructor.newInstance(keCid, timeZone, timestamp,
            eventType ?: throw Util.missingProperty("eventType", "event_type", reader),
            sessionId,
            counter,
            eventProperties,
            mask,
            null)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ke_cid")
        stringAdapter.toJson(writer, value_.keCid)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("event_type")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("session_id")
        nullableUUIDAdapter.toJson(writer, value_.sessionId)
        writer.name("counter")
        nullableIntAdapter.toJson(writer, value_.counter)
        writer.name("event_properties")
        nullableAnyAdapter.toJson(writer, value_.eventProperties)
        writer.endObject()
    }
}
