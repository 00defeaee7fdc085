/*
 * Converts VideoIds to and from a JSON object holding a single videoIds array. The list itself is
 * delegated to a Moshi list adapter with boxed Integer elements. Unknown keys are skipped. A null
 * array throws at once, and an absent one throws when the object is built.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uz.uzum.feature.lanronex.impl.data.model.LanronexResponse.VideoIds

class LanronexResponse_VideoIdsJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoIds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videoIds")

  /**
   * The element type is boxed Integer because Java generic types cannot hold primitives.
   */
  private val videoIdsAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
      emptySet<Annotation>(), "videoIds")

  override fun fromJson(reader: JsonReader): VideoIds {
    reader.beginObject()
    var videoIds: List<Int>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          videoIds = videoIdsAdapter.fromJson(reader)
          if (videoIds == null) {
            throw Util.unexpectedNull("videoIds", "videoIds", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: {"videoIds":[]} yields an empty list, while {} throws missingProperty.
    return VideoIds(
        videoIds = videoIds ?: throw Util.missingProperty("videoIds", "videoIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoIds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoIds")
    videoIdsAdapter.toJson(writer, value_.videoIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LanronexResponse.VideoIds").append(')') }
}
