/*
 * Converts between Structure and a JSON object with the keys experiment_id, group_id and enabled.
 * The options and the two delegate adapters are built once per instance from the given Moshi and
 * reused on every call. fromJson stores each key's value in a local, skips unknown keys, and
 * builds the Structure only after the object closes. toJson writes the three keys back in the same
 * fixed order.
 */
package uz.uzum.feature.cartnew.impl.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartNewExperiment_StructureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartNewExperiment.Structure>() {
    /**
     * Each name's position here is the index selectName returns, so this list must stay in step
     * with the when branches: experiment_id is 0, group_id is 1 and enabled is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("experiment_id",
        "group_id", "enabled")

    /**
     * One string adapter serves both experiment_id and group_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "experimentId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): CartNewExperiment.Structure {
        var experimentId: String? = null
        var groupId: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    experimentId = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here, and this is reported
                    // apart from a key that never appears.
                    experimentId ?: throw Util.unexpectedNull("experimentId",
                        "experiment_id", reader)
                }
                1 -> {
                    groupId = stringAdapter.fromJson(reader)
                    groupId ?: throw Util.unexpectedNull("groupId",
                        "group_id", reader)
                }
                2 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object fails here; if a key repeats, the last value read wins.
        return CartNewExperiment.Structure(
            experimentId = experimentId ?: throw Util.missingProperty("experimentId",
                "experiment_id", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId",
                "group_id", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartNewExperiment.Structure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experiment_id")
        stringAdapter.toJson(writer, value_.experimentId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 49) {
        append("GeneratedJsonAdapter(").append("CartNewExperiment.Structure").append(')')
    }
}
