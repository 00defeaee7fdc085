/*
 * Converts GetNotificationSettingsModel to and from JSON with Moshi. The constructor asks the
 * given Moshi for one delegate adapter per distinct field type, so the Int and String delegates
 * each serve several fields. fromJson gathers values into nullable locals while keys arrive in any
 * order, then checks all eight before building the model. toJson writes them back in a fixed
 * order.
 */
package ru.mivevik.data.models.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import policies.AnalyticsSource
import policies.RetentionPolicy2

class GetNotificationSettingsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetNotificationSettingsModel>() {

    /**
     * The order of these keys fixes the indices selectName returns, 0 for id through 7 for sender.
     * Reordering them without renumbering the when branches would fill the wrong fields.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "title",
        "frequency",
        "value",
        "groupId",
        "options",
        "sender"
    )

    /**
     * Uses the primitive int type and serves both id and groupId. The third argument labels the
     * field in Moshi's lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Shared by type, title and value, although its label says type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val frequencyAdapter: JsonAdapter<RetentionPolicy2> = moshi.adapter(
        RetentionPolicy2::class.java,
        emptySet(),
        "frequency"
    )

    /**
     * Builds the List<RetentionPolicy2> type so Moshi returns a list adapter whose elements are
     * read as RetentionPolicy2.
     */
    private val optionsAdapter: JsonAdapter<List<RetentionPolicy2>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RetentionPolicy2::class.java
        ),
        emptySet(),
        "options"
    )

    private val senderAdapter: JsonAdapter<AnalyticsSource> = moshi.adapter(
        AnalyticsSource::class.java,
        emptySet(),
        "sender"
    )

    /**
     * A key that repeats overwrites its earlier value. A JSON null for any key throws at once
     * through unexpectedNull, while an absent key is reported only after endObject through
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): GetNotificationSettingsModel {
        reader.beginObject()
        var id: Int? = null
        var type: String? = null
        var title: String? = null
        var frequency: RetentionPolicy2? = null
        var value: String? = null
        var groupId: Int? = null
        var options: List<RetentionPolicy2>? = null
        var sender: AnalyticsSource? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in jsonOptions, or -1 for a key not listed.
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                2 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )

                3 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "frequency",
                    "frequency",
                    reader
                )

                // The error names switchOptionName as the property and value as the JSON key,
                // because that key fills switchOptionName.
                4 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "switchOptionName",
                    "value",
                    reader
                )

                5 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "designBlockNumber",
                    "groupId",
                    reader
                )

                6 -> options = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "options_",
                    "options",
                    reader
                )

                7 -> sender = senderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sender",
                    "sender",
                    reader
                )

                -1 -> {
                    // An unknown key needs both its name and its whole value skipped, nested
                    // objects included, so the next selectName starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both title and sender fails naming
        // title.
        id ?: throw Util.missingProperty("id", "id", reader)
        type ?: throw Util.missingProperty("type", "type", reader)
        title ?: throw Util.missingProperty("title", "title", reader)
        frequency ?: throw Util.missingProperty(
            "frequency",
            "frequency",
            reader
        )
        value ?: throw Util.missingProperty(
            "switchOptionName",
            "value",
            reader
        )
        groupId ?: throw Util.missingProperty(
            "designBlockNumber",
            "groupId",
            reader
        )
        options ?: throw Util.missingProperty(
            "options_",
            "options",
            reader
        )
        sender ?: throw Util.missingProperty(
            "sender",
            "sender",
            reader
        )
        return GetNotificationSettingsModel(
            id = id,
            type = type,
            title = title,
            frequency = frequency,
            switchOptionName = value,
            designBlockNumber = groupId,
            options = options,
            sender = sender
        )
    }

    /**
     * A null model throws; wrap with nullSafe to write null. switchOptionName goes out under value
     * and designBlockNumber under groupId, the same mapping fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: GetNotificationSettingsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.name("value")
        stringAdapter.toJson(writer, value_.switchOptionName)
        writer.name("groupId")
        intAdapter.toJson(writer, value_.designBlockNumber)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.name("sender")
        senderAdapter.toJson(writer, value_.sender)
        writer.endObject()
    }

    /**
     * 50 is the exact length: 21 characters for GeneratedJsonAdapter(, 28 for the class name, 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("GetNotificationSettingsModel")
        append(')')
    }
}
