/*
 * Converts a Photo to and from JSON; its single original field is handled by OriginalRangeAdapter.
 */
package app.reviews.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PhotoAdapter : q9.Adapter<DrabeTiaBlockQLModel.Photo> {
  val RESPONSE_NAMES: List<String> = listOf("original")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQLModel.Photo {
    var `original`: DrabeTiaBlockQLModel.Original? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) is the extension form of ObjectAdapter(..., false). It wraps
        // OriginalRangeAdapter so the nested object's braces are read and written around its
        // fields.
        0 -> `original` =
            OriginalRangeAdapter.obj(false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // original!! throws when the original key was absent from the photo object.
    return DrabeTiaBlockQLModel.Photo(
      `original` = `original`!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel.Photo,
  ) {
    writer.name("original")
    OriginalRangeAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.`original`)
  }
}
