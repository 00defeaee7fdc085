/*
 * Reads and writes UpdateNotificationSettingModel with Moshi, keeping the property id under the
 * JSON key settingsId in both directions. fromJson accepts the two keys in any order and skips
 * unknown ones. toJson writes settingsId, then frequency.
 */
package ru.mivevik.data.models.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import policies.RetentionPolicy2

internal class UpdateNotificationSettingModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateNotificationSettingModel>() {

    /**
     * Index 0 is settingsId and 1 is frequency, matching the branches in fromJson.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "settingsId",
        "frequency",
    )

    /**
     * Built from the primitive int type; labelled id even though the JSON key is settingsId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val frequencyAdapter: JsonAdapter<RetentionPolicy2> = moshi.adapter(
        RetentionPolicy2::class.java,
        emptySet(),
        "frequency"
    )


    /**
     * A JSON null for either key throws at once. A missing key throws after endObject, with id
     * checked before frequency, so a body lacking both reports id.
     */
    override fun fromJson(reader: JsonReader): UpdateNotificationSettingModel {
        reader.beginObject()
        var id: Int? = null
        var frequency: RetentionPolicy2? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "settingsId",
                        reader
                    )
                }

                1 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "frequency",
                    "frequency",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        id ?: throw Util.missingProperty("id", "settingsId", reader)
        frequency ?: throw Util.missingProperty(
            "frequency",
            "frequency",
            reader
        )
        return UpdateNotificationSettingModel(
            id = id,
            frequency = frequency
        )
    }

    /**
     * A null model throws; wrap with nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateNotificationSettingModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settingsId")
        intAdapter.toJson(writer, value_.id)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.endObject()
    }

    /**
     * 52 = 21 for GeneratedJsonAdapter( + 30 for the class name + 1 for the paren.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("UpdateNotificationSettingModel")
        append(')')
    }
}
