/*
 * Moshi adapter for the nested flags object that the structure adapter reads and writes under its
 * state key. Both banner and navbar are required booleans: fromJson tracks them in nullable
 * locals, skips unknown keys and builds State only after the object closes.
 */
package uz.uzum.feature.dratanex.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetDratanexFeature_DratanexExperiment_Structure_StateJsonAdapter(moshi: Moshi) : JsonAdapter<GetDratanexFeature.DratanexExperiment.Structure.State>() {
  /**
   * Index 0 maps to banner and 1 to navbar in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "navbar")

  /**
   * One primitive boolean adapter reads and writes both flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "banner")

  override fun fromJson(reader: JsonReader): GetDratanexFeature.DratanexExperiment.Structure.State {
    var banner: Boolean? = null
    var navbar: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> banner = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("banner", "banner", reader)
        1 -> navbar = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("navbar", "navbar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either flag is absent, as in {"banner":true}, missingProperty throws instead of
    // defaulting to false.
    return GetDratanexFeature.DratanexExperiment.Structure.State(
        banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
        navbar = navbar ?: throw Util.missingProperty("navbar", "navbar", reader)
    )
  }

  /**
   * Writes banner and then navbar; a null State throws rather than emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value: GetDratanexFeature.DratanexExperiment.Structure.State?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    booleanAdapter.toJson(writer, value.banner)
    writer.name("navbar")
    booleanAdapter.toJson(writer, value.navbar)
    writer.endObject()
  }

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("GetDratanexFeature.DratanexExperiment.Structure.State")
      append(')') }
}
