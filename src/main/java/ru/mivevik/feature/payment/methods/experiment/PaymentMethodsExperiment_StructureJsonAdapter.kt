/*
 * Decodes and encodes PaymentMethodsExperiment.Structure for Moshi and maps snake_case JSON names
 * to Kotlin properties. fromJson gathers the three values into nullable locals, then builds the
 * Structure once the object ends. Every field is required: a JSON null fails at once via
 * unexpectedNull, and an absent field fails after the loop via missingProperty. Unknown names are
 * skipped, so extra fields in the payload are tolerated.
 */
package ru.mivevik.feature.payment.methods.experiment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PaymentMethodsExperiment_StructureJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodsExperiment.Structure>() {
  /**
   * These are the JSON keys, not the property names; the index of each matches a when branch in
   * fromJson.
   */
  private val options: Options = Options.of("experiment_id", "group_id", "enabled")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "experimentId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): PaymentMethodsExperiment.Structure {
    reader.beginObject()
    var experimentId: String? = null
    var groupId: String? = null
    // Boxed Boolean, so an absent enabled can be told apart from false.
    var enabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> experimentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("experimentId",
            "experiment_id", reader)
        1 -> groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "group_id",
            reader)
        2 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"experiment_id":"e","group_id":"g"} gets here with enabled still null and throws
    // missingProperty naming enabled.
    return PaymentMethodsExperiment.Structure(
        experimentId = experimentId ?: throw missingProperty("experimentId", "experiment_id",
            reader),
        groupId = groupId ?: throw missingProperty("groupId", "group_id", reader),
        enabled = enabled ?: throw missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodsExperiment.Structure?) {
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

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsExperiment.Structure").append(')')
    }
}
