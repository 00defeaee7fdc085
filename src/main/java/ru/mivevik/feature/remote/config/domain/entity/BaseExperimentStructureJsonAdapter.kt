/*
 * Converts BaseExperimentStructure to and from a JSON object with Moshi. fromJson walks the
 * object's names and matches each against options by index. It buffers each value in a nullable
 * local and builds the object only after endObject, so the keys may come in any order. toJson
 * writes both fields in a fixed order through the same string adapter.
 */
package ru.mivevik.feature.remote.config.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class BaseExperimentStructureJsonAdapter(moshi: Moshi) :
    JsonAdapter<BaseExperimentStructure>() {
  /**
   * The index order here fixes the when branches below: experiment_id is 0 and group_id is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experiment_id", "group_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "experimentId")

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("BaseExperimentStructure").append(')') }

  override fun fromJson(reader: JsonReader): BaseExperimentStructure {
    var experimentId: String? = null
    var groupId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null throws here; if the key repeats, the later value replaces the earlier one.
          experimentId = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("experimentId", "experiment_id", reader)
        }
        1 -> {
          groupId = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("groupId", "group_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws here; for example, {"experiment_id":"a"} fails on
    // groupId.
    return BaseExperimentStructure(
        experimentId = experimentId ?: throw Util.missingProperty("experimentId", "experiment_id",
            reader),
        groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseExperimentStructure?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experiment_id")
    this.stringAdapter.toJson(writer, value_.experimentId)
    writer.name("group_id")
    this.stringAdapter.toJson(writer, value_.groupId)
    writer.endObject()
  }
}
