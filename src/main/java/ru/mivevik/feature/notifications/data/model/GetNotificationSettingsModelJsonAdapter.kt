/*
 * Converts GetNotificationSettingsModel to and from a JSON object with the keys id, type, title,
 * frequency, value, groupId, options and sender. The constructor asks moshi once for one adapter
 * per value type, and every fromJson and toJson call reuses them. Reading fills nullable locals as
 * keys arrive and builds the model only after the whole object is consumed, so key order in the
 * input does not matter. Writing emits all eight keys in a fixed order under their JSON names, so
 * switchOptionName goes out as value and designBlockNumber as groupId.
 */
package ru.mivevik.feature.notifications.data.model

import app.notification.settings.FrequencyLimit
import app.notification.settings.NotificationChannel2
import nn.JsonAdapter
import nn.JsonReader
import nn.JsonWriter
import nn.Moshi
import com.squareup.moshi.Types
import pn.Util

class GetNotificationSettingsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetNotificationSettingsModel>() {
    /**
     * The order here sets the branch numbers in fromJson, where id is 0 and sender is 7, so
     * inserting a name shifts every later branch.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("id", "type", "title",
            "frequency", "value", "groupId", "options", "sender")

    /**
     * The id and groupId keys share this adapter, and the string adapter below is likewise shared
     * by type, title and value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val frequencyAdapter: JsonAdapter<FrequencyLimit> = moshi.adapter(
            FrequencyLimit::class.java, emptySet(), "frequency")

    /**
     * The list type is built with Types.newParameterizedType so that the element type
     * FrequencyLimit is known at runtime despite generic erasure.
     */
    private val optionsAdapter: JsonAdapter<List<FrequencyLimit>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, FrequencyLimit::class.java), emptySet(), "options")

    private val senderAdapter: JsonAdapter<NotificationChannel2> = moshi.adapter(
            NotificationChannel2::class.java, emptySet(), "sender")

    /**
     * Capacity 50 is the exact length of GeneratedJsonAdapter(GetNotificationSettingsModel), which
     * is 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetNotificationSettingsModel").append(')')
    }

    override fun fromJson(reader: JsonReader): GetNotificationSettingsModel {
        // The locals start as null so that a missing key can be told apart from a present one, and
        // a key seen twice keeps its last value.
        var id: Int? = null
        var type: String? = null
        var title: String? = null
        var frequency: FrequencyLimit? = null
        var switchOptionName: String? = null
        var designBlockNumber: Int? = null
        var options: List<FrequencyLimit>? = null
        var sender: NotificationChannel2? = null
        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(jsonOptions)) {
                // A present key with a null value fails at once, and the error names both the
                // Kotlin property and the JSON key, such as switchOptionName and value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.n("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.n("type", "type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.n("title", "title", reader)
                3 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.n("frequency", "frequency", reader)
                4 -> switchOptionName = stringAdapter.fromJson(reader) ?: throw Util.n("switchOptionName", "value", reader)
                5 -> designBlockNumber = intAdapter.fromJson(reader) ?: throw Util.n("designBlockNumber", "groupId", reader)
                6 -> options = optionsAdapter.fromJson(reader) ?: throw Util.n("options_", "options", reader)
                7 -> sender = senderAdapter.fromJson(reader) ?: throw Util.n("sender", "sender", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.f0()
                    reader.skipValue()
                }
            }
        }
        reader.k()
        // If any of the eight keys is absent from the input, construction throws, because no field
        // has a default.
        return GetNotificationSettingsModel(
            id = id ?: throw Util.h("id", "id", reader),
            type = type ?: throw Util.h("type", "type",
                    reader),
            title = title ?: throw Util.h("title", "title", reader),
            frequency = frequency ?: throw Util.h("frequency", "frequency", reader),
            switchOptionName = switchOptionName ?: throw Util.h("switchOptionName", "value", reader),
            designBlockNumber = designBlockNumber ?: throw Util.h("designBlockNumber", "groupId",
                    reader),
            options = options ?: throw Util.h("options_", "options", reader),
            sender = sender ?: throw Util.h("sender", "sender", reader)
        )
    }

    /**
     * The null check runs before anything is written, so a null value leaves the writer untouched.
     */
    override fun toJson(writer: JsonWriter, value_: GetNotificationSettingsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.V("id")
        intAdapter.toJson(writer, value_.id)
        writer.V("type")
        stringAdapter.toJson(writer, value_.type)
        writer.V("title")
        stringAdapter.toJson(writer, value_.title)
        writer.V("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.V("value")
        stringAdapter.toJson(writer, value_.switchOptionName)
        writer.V("groupId")
        intAdapter.toJson(writer, value_.designBlockNumber)
        writer.V("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.V("sender")
        senderAdapter.toJson(writer, value_.sender)
        writer.n()
    }
}
