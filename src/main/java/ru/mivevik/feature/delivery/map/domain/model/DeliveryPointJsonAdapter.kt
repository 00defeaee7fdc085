/*
 * Converts DeliveryPoint to and from JSON, including the nested contactDetails object. That object
 * is handled inline by readContactDetails and by a block in toJson, not through a separate
 * adapter. fromJson gathers each known key into a nullable local, skips unknown keys, and builds
 * the point after the object closes. The eight required fields throw when they are absent or null,
 * while hasEcoEndpoint, hasDressingRoom and contactDetails fall back to null. One string adapter
 * and one double adapter each serve several fields.
 */
package ru.mivevik.feature.delivery.map.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import delivery.method.DeliveryType

internal class DeliveryPointJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPoint>() {

    /**
     * A key's position in this list is the index selectName returns, so the when branches 0 to 10
     * in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "address", "timeFrom", "timeTo", "deliveryDate", "latitude", "longitude", "hasEcoEndpoint", "hasDressingRoom", "contactDetails")
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<DeliveryType> = moshi.adapter(DeliveryType::class.java, emptySet(), "type")
    /**
     * Shared by address, timeFrom, timeTo and both contact fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
    private val deliveryDateAdapter: JsonAdapter<DeliveryDate> = moshi.adapter(DeliveryDate::class.java, emptySet(), "deliveryDate")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")
    /**
     * Uses the boxed Boolean type so the adapter can return null for a JSON null, letting both
     * optional flags stay empty instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasEcoEndpoint")

    /**
     * Key indices for the nested contact object: 0 is phoneNumber and 1 is notes.
     */
    private val contactDetailsOptions: JsonReader.Options = JsonReader.Options.of("phoneNumber", "notes")

    /** The point's contacts: null, or an object whose phoneNumber and notes may each be null. */
    private fun readContactDetails(reader: JsonReader): ContactDetails? {
        // A JSON null consumes the token and yields null contacts; any other value must be an
        // object.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var phoneNumber: String? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(contactDetailsOptions)) {
                // Values are stored without a null check, so an explicit null leaves the field
                // null, as does an absent key.
                0 -> phoneNumber = stringAdapter.fromJson(reader)
                1 -> notes = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} therefore gives ContactDetails(null, null), which is distinct from a
        // null contactDetails.
        return ContactDetails(phoneNumber, notes)
    }

    override fun fromJson(reader: JsonReader): DeliveryPoint {
        reader.beginObject()
        // Every local starts as null so that, after the loop, null means the key never appeared. A
        // key repeated in the object overwrites its earlier value.
        var id: Long? = null
        var type: DeliveryType? = null
        var address: String? = null
        var timeFrom: String? = null
        var timeTo: String? = null
        var deliveryDate: DeliveryDate? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var hasEcoEndpoint: Boolean? = null
        var hasDressingRoom: Boolean? = null
        var contactDetails: ContactDetails? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required fields reject an explicit JSON null at once with unexpectedNull, before
                // the object is finished.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)

                3 -> timeFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFrom", "timeFrom", reader)

                4 -> timeTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTo", "timeTo", reader)

                5 -> deliveryDate = deliveryDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDate", "deliveryDate", reader)

                6 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                7 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                // Optional flags accept null, so a JSON null and a missing key end the same way.
                8 -> hasEcoEndpoint = booleanAdapter.fromJson(reader)

                9 -> hasDressingRoom = booleanAdapter.fromJson(reader)

                // Delegates to readContactDetails, which consumes the whole nested value, whether
                // it is null or an object.
                10 -> contactDetails = readContactDetails(reader)
            }
        }

        reader.endObject()
        // Any required field still null here was absent, so missingProperty reports the first such
        // field in argument order. For example, JSON with only id would fail on type.
        return DeliveryPoint(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            timeFrom = timeFrom ?: throw Util.missingProperty("timeFrom", "timeFrom", reader),
            timeTo = timeTo ?: throw Util.missingProperty("timeTo", "timeTo", reader),
            deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            hasEcoEndpoint = hasEcoEndpoint,
            hasDressingRoom = hasDressingRoom,
            contactDetails = contactDetails
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value_.id)
            writer.name("type")
            typeAdapter.toJson(writer, value_.type)
            writer.name("address")
            stringAdapter.toJson(writer, value_.address)
            writer.name("timeFrom")
            stringAdapter.toJson(writer, value_.timeFrom)
            writer.name("timeTo")
            stringAdapter.toJson(writer, value_.timeTo)
            writer.name("deliveryDate")
            deliveryDateAdapter.toJson(writer, value_.deliveryDate)
            writer.name("latitude")
            doubleAdapter.toJson(writer, value_.latitude)
            writer.name("longitude")
            doubleAdapter.toJson(writer, value_.longitude)
            writer.name("hasEcoEndpoint")
            booleanAdapter.toJson(writer, value_.hasEcoEndpoint)
            writer.name("hasDressingRoom")
            booleanAdapter.toJson(writer, value_.hasDressingRoom)
            writer.name("contactDetails")
            // Copied into a local so the null check smart-casts it for the field reads below.
            val contactDetails = value_.contactDetails
            if (contactDetails == null) {
                // A null contactDetails is written as an explicit JSON null, which
                // readContactDetails reads back as null.
                writer.nullValue()
            } else {
                writer.beginObject()
                writer.name("phoneNumber")
                stringAdapter.toJson(writer, contactDetails.phoneNumber)
                writer.name("notes")
                stringAdapter.toJson(writer, contactDetails.notes)
                writer.endObject()
            }
            writer.endObject()
        }
    }

    /**
     * Capacity 35 is the length of GeneratedJsonAdapter(DeliveryPoint).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DeliveryPoint").append(')')
    }
}
