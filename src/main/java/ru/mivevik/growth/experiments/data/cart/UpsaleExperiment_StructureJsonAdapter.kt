/*
 * Reads and writes UpsaleExperiment.Structure as a JSON object for Moshi. fromJson scans keys in
 * any order, fills one local per known key, skips the rest and builds the Structure only after
 * endObject. All four fields are required: a JSON null throws as soon as it is read, and a key
 * that never appears throws when the Structure is built. toJson always writes the four keys in the
 * same order.
 */
package ru.mivevik.growth.experiments.data.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [UpsaleExperiment.Structure].
 */
public class UpsaleExperiment_StructureJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpsaleExperiment.Structure>() {
    private val options: JsonReader.Options = JsonReader.Options.of("group", "experiment_id", "group_id", "enabled")
    /**
     * One non-null String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "group")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): UpsaleExperiment.Structure {
        reader.beginObject()

        var group: String? = null
        var experimentId: String? = null
        var groupId: String? = null
        var isEnabled: Boolean? = null

        while (reader.hasNext()) {
            // Indices follow options: 0 group, 1 experiment_id, 2 group_id, 3 enabled and -1
            // anything else; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    group = stringAdapter.fromJson(reader)
                    if (group == null) {
                        throw Util.unexpectedNull("group", "group", reader)
                    }
                }
                1 -> {
                    experimentId = stringAdapter.fromJson(reader)
                    if (experimentId == null) {
                        throw Util.unexpectedNull("experimentId", "experiment_id", reader)
                    }
                }
                2 -> {
                    groupId = stringAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId", "group_id", reader)
                    }
                }
                3 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "enabled", reader)
                    }
                }
                -1 -> {
                    // Both the name and its value must be consumed, or the loop would next read
                    // the value where a name is expected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A local that is still null here means its key never appeared; e.g.
        // {"group":"A","enabled":true} fails on experimentId, the first missing key checked.
        return UpsaleExperiment.Structure(
            group = group ?: throw Util.missingProperty("group", "group", reader),
            experimentId = experimentId ?: throw Util.missingProperty("experimentId", "experiment_id", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpsaleExperiment.Structure?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.name("experiment_id")
        stringAdapter.toJson(writer, value.experimentId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }

    /**
     * 48 is the exact label length, 21 + 26 + 1 characters, so the builder never grows.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UpsaleExperiment.Structure").append(')')
    }
}
