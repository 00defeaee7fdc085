/*
 * Moshi adapter that reads and writes the experiment structure as a JSON object with the keys
 * state, experiment_id, group_id and enabled. Reading walks the object once, matches each key
 * against a prebuilt options table and hands the value to a child adapter. It builds the Structure
 * only after the object closes, so all four keys must have appeared. Writing emits the four keys
 * in a fixed order.
 */
package uz.uzum.feature.dratanex.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetDratanexFeature_DratanexExperiment_StructureJsonAdapter(moshi: Moshi) : JsonAdapter<GetDratanexFeature.DratanexExperiment.Structure>() {
  /**
   * selectName returns the index in this list, so the order must match the 0..3 branches in
   * fromJson; for example "group_id" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "experiment_id",
      "group_id", "enabled")

  private val stateAdapter: JsonAdapter<GetDratanexFeature.DratanexExperiment.Structure.State> = moshi.adapter(GetDratanexFeature.DratanexExperiment.Structure.State::class.java, emptySet(),
      "state")

  /**
   * One String adapter serves both experiment_id and group_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "experimentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  override fun fromJson(reader: JsonReader): GetDratanexFeature.DratanexExperiment.Structure {
    // Nullable locals record which keys were seen; a key that appears twice overwrites the earlier
    // value.
    var state: GetDratanexFeature.DratanexExperiment.Structure.State? = null
    var experimentId: String? = null
    var groupId: String? = null
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, which is separate from an absent key,
        // checked after endObject.
        0 -> state = stateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("state", "state", reader)
        1 -> experimentId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("experimentId", "experiment_id", reader)
        2 -> groupId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("groupId", "group_id", reader)
        3 -> isEnabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isEnabled", "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty; an object
    // lacking "enabled" fails even when the other three keys are present.
    return GetDratanexFeature.DratanexExperiment.Structure(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        experimentId = experimentId ?: throw Util.missingProperty("experimentId", "experiment_id",
            reader),
        groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader)
    )
  }

  /**
   * Null is refused rather than written as JSON null; wrapping with nullSafe allows it.
   */
  override fun toJson(writer: JsonWriter, value: GetDratanexFeature.DratanexExperiment.Structure?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stateAdapter.toJson(writer, value.state)
    writer.name("experiment_id")
    stringAdapter.toJson(writer, value.experimentId)
    writer.name("group_id")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.isEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetDratanexFeature.DratanexExperiment.Structure")
      append(')') }
}
