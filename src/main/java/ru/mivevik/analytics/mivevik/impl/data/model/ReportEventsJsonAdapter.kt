/*
 * Reads and writes ReportEvents as a JSON object with four optional keys, handing each section to
 * an adapter obtained from Moshi. fromJson records in a bit mask which keys appeared. When all
 * four appeared it calls the ordinary constructor. Otherwise it calls the Kotlin default-arguments
 * constructor and passes the mask, so absent parameters take their declared defaults. That
 * constructor is found by reflection once and kept in constructorRef for later calls.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ReportEventsJsonAdapter(moshi: Moshi) : JsonAdapter<ReportEvents>() {

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; two threads that
     * race may each look it up, and the last one to store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ReportEvents>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_properties",
        "device_properties",
        "user_properties",
        "events"
    )

    private val appPropertiesAdapter: JsonAdapter<AppVersion?> = moshi.adapter(
        AppVersion::class.java, emptySet(), "appProperties"
    )

    private val devicePropertiesAdapter: JsonAdapter<DeviceProperties?> = moshi.adapter(
        DeviceProperties::class.java, emptySet(), "deviceProperties"
    )

    private val userPropertiesAdapter: JsonAdapter<UserProperties?> = moshi.adapter(
        UserProperties::class.java, emptySet(), "userProperties"
    )

    private val eventsAdapter: JsonAdapter<List<Event>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "events"
    )

    override fun fromJson(reader: JsonReader): ReportEvents {
        reader.beginObject()
        var appProperties: AppVersion? = null
        var deviceProperties: DeviceProperties? = null
        var userProperties: UserProperties? = null
        var events: List<Event>? = null
        // Bit n is cleared once the n-th field has been read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appProperties = appPropertiesAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    deviceProperties = devicePropertiesAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userProperties = userPropertiesAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    events = eventsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields were read, so no default values are needed.
        if (mask == -16) {
            return ReportEvents(appProperties, deviceProperties, userProperties, events)
        }
        val localConstructor: Constructor<ReportEvents> = this.constructorRef
            ?: ReportEvents::class.java.getDeclaredConstructor(
                AppVersion::class.java, DeviceProperties::class.java, UserProperties::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The Kotlin default-arguments constructor treats each set bit in the mask as an
        // instruction to use the default for that parameter position, and the trailing marker
        // argument is passed as null.
        return localConstructor.newInstance(
            appProperties, deviceProperties, userProperties, events, mask, /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportEvents?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_properties")
        appPropertiesAdapter.toJson(writer, value.appProperties)
        writer.name("device_properties")
        devicePropertiesAdapter.toJson(writer, value.deviceProperties)
        writer.name("user_properties")
        userPropertiesAdapter.toJson(writer, value.userProperties)
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ReportEvents").append(')')
    }
}
