/*
 * Converts LanronexPlayExperiment.Structure to and from a JSON object with the keys experiment_id,
 * group_id and enabled. Each value goes through an adapter fetched from Moshi once, at
 * construction. fromJson gathers the fields into nullable locals while scanning keys in any order,
 * and builds the Structure only after the object closes. A JSON null fails as soon as it is read,
 * while a missing key fails at the end. toJson always writes the three keys in a fixed order.
 */
package uz.uzum.feature.lanronex.impl.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanronexPlayExperiment_StructureJsonAdapter(moshi: Moshi) :
    JsonAdapter<LanronexPlayExperiment.Structure>() {

    /**
     * The position of each key here is the number selectName returns: 0 for experiment_id, 1 for
     * group_id, 2 for enabled, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("experiment_id", "group_id", "enabled")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "experimentId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    override fun toJson(writer: JsonWriter, value: LanronexPlayExperiment.Structure?): Unit {
        if (value == null) {
            // A null top-level value is refused, so callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("experiment_id")
        stringAdapter.toJson(writer, value.experimentId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LanronexPlayExperiment.Structure {
        var experimentId: String? = null
        var groupId: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> experimentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experimentId", "experiment_id", reader)
                1 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                2 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown keys are skipped, name first and then value, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is checked only here, after the whole object is read. For example,
        // {"experiment_id":"a","enabled":true} throws missingProperty for groupId.
        return LanronexPlayExperiment.Structure(
            experimentId = experimentId ?: throw Util.missingProperty("experimentId", "experiment_id", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanronexPlayExperiment.Structure)"
}
