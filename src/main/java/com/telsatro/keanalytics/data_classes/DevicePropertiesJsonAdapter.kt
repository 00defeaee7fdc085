/*
 * Reads and writes DeviceProperties as a JSON object through Moshi, delegating each field to a
 * type adapter fetched from the Moshi instance at construction. Reading matches keys against a
 * fixed options table by index, keeps each value in a local that starts at the class default, and
 * builds the object only after the closing brace is consumed. Writing emits the six fields in the
 * same order as the options table.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class DevicePropertiesJsonAdapter(moshi: Moshi,
) : JsonAdapter<DeviceProperties>() {
    /**
     * Positions here are the indexes selectName returns, so this order must match the when
     * branches in fromJson (0 is device_id, 5 is gaid).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "appmetrica_device_id",
        "device_type", "platform", "screen_resolution", "gaid")

    private val nullableUUIDAdapter: JsonAdapter<UUID?> =
        moshi.adapter(UUID::class.java, emptySet(), "deviceId")

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(kotlin.Any::class.java, emptySet(), "appmetricaDeviceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceType")

    private val nullablePlatformAdapter: JsonAdapter<DeviceProperties.Platform?> =
        moshi.adapter(DeviceProperties.Platform::class.java, emptySet(), "platform")

    /**
     * Shared by screenResolution and gaid, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "screenResolution")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeviceProperties").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceProperties {
        var deviceId: UUID? = null
        var appmetricaDeviceId: Any? = null
        // Locals start at the constructor defaults so a missing key yields the same value the
        // class would; for example, JSON without device_type still gives "mobile".
        var deviceType: String? = "mobile"
        var platform: DeviceProperties.Platform? = DeviceProperties.Platform.ANDROID
        var screenResolution: String? = null
        var gaid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = nullableUUIDAdapter.fromJson(reader)
                1 -> appmetricaDeviceId = nullableAnyAdapter.fromJson(reader)
                // An explicit JSON null for device_type throws through Util.unexpectedNull instead
                // of falling back to "mobile", because deviceType is non-null in the class.
                2 -> deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType", "device_type",
                    reader)

                // A JSON null platform is kept as null, replacing the ANDROID default.
                3 -> platform = nullablePlatformAdapter.fromJson(reader)
                4 -> screenResolution = nullableStringAdapter.fromJson(reader)
                5 -> gaid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // deviceType cannot be null here, as it starts at "mobile" and case 2 throws on null, so
        // the !! below never fails.
        return DeviceProperties(
            deviceId = deviceId,
            appmetricaDeviceId = appmetricaDeviceId,
            deviceType = deviceType!!,
            platform = platform,
            screenResolution = screenResolution,
            gaid = gaid
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceProperties?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device_id")
        nullableUUIDAdapter.toJson(writer, value.deviceId)

        writer.name("appmetrica_device_id")
        nullableAnyAdapter.toJson(writer, value.appmetricaDeviceId)

        writer.name("device_type")
        stringAdapter.toJson(writer, value.deviceType)

        writer.name("platform")
        nullablePlatformAdapter.toJson(writer, value.platform)

        writer.name("screen_resolution")
        nullableStringAdapter.toJson(writer, value.screenResolution)

        writer.name("gaid")
        nullableStringAdapter.toJson(writer, value.gaid)
        writer.endObject()
    }
}
