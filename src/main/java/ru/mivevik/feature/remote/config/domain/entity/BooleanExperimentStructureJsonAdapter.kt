/*
 * Reads and writes BooleanExperimentStructure as a flat JSON object with experiment_id, group_id
 * and enabled. fromJson collects the three values in any key order, then checks each one for
 * absence before calling the constructor. toJson emits them in that fixed order and reads the two
 * identifiers through the inherited base properties.
 */
package ru.mivevik.feature.remote.config.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class BooleanExperimentStructureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BooleanExperimentStructure>() {

  /**
   * Positions 0, 1 and 2 must match the when branches in fromJson, so adding a key means adding a
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experiment_id", "group_id",
      "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "experimentId")

  /**
   * This is the adapter for the Kotlin Boolean, and it rejects a JSON string such as "true" rather
   * than converting it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnabled")

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("BooleanExperimentStructure").append(')') }

  override fun fromJson(reader: JsonReader): BooleanExperimentStructure {
    var experimentId: String? = null
    var groupId: String? = null
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> experimentId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experimentId", "experiment_id", reader)
        1 -> groupId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groupId", "group_id", reader)
        // An explicit "enabled": null throws rather than falling back to false, since the adapter
        // has no default value.
        2 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing the error names
    // experimentId first.
    return BooleanExperimentStructure(
        experimentId = experimentId ?: throw Util.missingProperty("experimentId", "experiment_id",
            reader),
        groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BooleanExperimentStructure?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experiment_id")
    stringAdapter.toJson(writer, value_.experimentId)
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }
}
