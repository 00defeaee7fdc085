/*
 * Converts a promotion JSON object to Promotions and back, sharing one nullable string adapter
 * across all four keys. Reading tolerates absent or null keys: each local starts null and is
 * overwritten only when its key appears. Unknown keys are skipped, so any subset of fields yields
 * a Promotions. Writing emits all four keys in fixed order and rejects a null value.
 */
package ru.mivevik.feature.payment.result.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Promotions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "imageUrl",
      "bannerUrl")

  /**
   * Typed String? because fromJson stores its possibly null result directly for every key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: `JsonReader`): Promotions {
    var title: String? = null
    var text: String? = null
    var imageUrl: String? = null
    var promotionUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        2 -> imageUrl = stringAdapter.fromJson(reader)
        // The JSON key bannerUrl, index 3 in options, fills promotionUrl.
        3 -> promotionUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Promotions(
        title = title,
        text = text,
        imageUrl = imageUrl,
        promotionUrl = promotionUrl
    )
  }

  override fun toJson(writer: `JsonWriter`, value: Promotions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("bannerUrl")
    // promotionUrl is written back under bannerUrl, so a read-then-write round trip keeps the JSON
    // name.
    stringAdapter.toJson(writer, value.promotionUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Promotions").append(')') }
}
