/*
 * Converts ReportEventsV2 to and from JSON using Moshi's streaming reader and writer. Four nested
 * adapters, obtained from the Moshi instance at construction, handle the properties. fromJson
 * reads keys in any order and records in a bitmask which ones appeared. It then calls either the
 * primary constructor or Kotlin's synthetic defaults constructor. toJson always emits the four
 * keys in a fixed order, and the cached constructor reference is the only state kept between
 * calls.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ReportEventsV2JsonAdapter(moshi: Moshi) : JsonAdapter<ReportEventsV2>() {

    /**
     * Key order here fixes the indices selectName returns, 0 for app_properties through 3 for
     * user_properties, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "app_properties",
            "device_properties",
            "events",
            "user_properties"
    )

    private val nullableAppPropertiesAdapter: JsonAdapter<AppProperties?> =
            moshi.adapter(AppProperties::class.java, kotlin.collections.emptySet(), "appProperties")

    private val nullableDevicePropertiesAdapter: JsonAdapter<DeviceProperties?> =
            moshi.adapter(DeviceProperties::class.java,
            kotlin.collections.emptySet(), "deviceProperties")

    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java),
            kotlin.collections.emptySet(), "events")

    private val nullableUserPropertiesAdapter: JsonAdapter<UserProperties?> =
            moshi.adapter(UserProperties::class.java,
            kotlin.collections.emptySet(), "userProperties")

    /**
     * Filled on the first fromJson call that misses a key; volatile so other threads see the
     * cached lookup, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReportEventsV2>? = null

    override fun toString(): String {
        return buildString(capacity = "GeneratedJsonAdapter(ReportEventsV2)".count()) {
            append("GeneratedJsonAdapter(").append("ReportEventsV2").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReportEventsV2 {
        var appProperties: AppProperties? = null
        var deviceProperties: DeviceProperties? = null
        var events: List<Event>? = null
        var userProperties: UserProperties? = null
        // Bit i set means property i was not read and should take its default; starts with every
        // bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appProperties = nullableAppPropertiesAdapter.fromJson(reader)
                    // Clear bit 0; a repeated key overwrites the earlier value and clears the same
                    // bit again.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deviceProperties = nullableDevicePropertiesAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    events = nullableListOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    userProperties = nullableUserPropertiesAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four keys seen: -1 with bits 0 to 3 cleared is -16, so the plain constructor is
        // used; with only events present the mask is -5 and the other branch runs.
        if (mask0 == -16) {
            return ReportEventsV2(
                appProperties = appProperties,
                deviceProperties = deviceProperties,
                events = events,
                userProperties = userProperties
            )
        } else {
            // Synthetic defaults constructor: the four properties, then the int mask, then a
            // DefaultConstructorMarker slot that is passed null.
            val localConstructor: Constructor<ReportEventsV2> = this@ReportEventsV2JsonAdapter.
            constructorRef ?: ReportEventsV2::class.java.getDeclaredConstructor(
                    AppProperties::class.java,
                    DeviceProperties::class.java,
                    List::class.java,
                    UserProperties::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
            ).also { this@ReportEventsV2JsonAdapter.constructorRef = it }
            return localConstructor.newInstance(
                    appProperties,
                    deviceProperties,
                    events,
                    userProperties,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, reportEventsV2: ReportEventsV2?) {
        // A null report is rejected rather than written. Whether null properties appear in the
        // output depends on the writer's serializeNulls setting.
        if (reportEventsV2 == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_properties")
        nullableAppPropertiesAdapter.toJson(writer, reportEventsV2.appProperties)
        writer.name("device_properties")
        nullableDevicePropertiesAdapter.toJson(writer, reportEventsV2.deviceProperties)
        writer.name("events")
        nullableListOfEventAdapter.toJson(writer, reportEventsV2.events)
        writer.name("user_properties")
        nullableUserPropertiesAdapter.toJson(writer, reportEventsV2.userProperties)
        writer.endObject()
    }
}
