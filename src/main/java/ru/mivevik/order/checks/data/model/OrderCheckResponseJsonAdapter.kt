/*
 * Reads and writes OrderCheckResponse as a JSON object whose keys type, fiscalDate and qrCodeUrl
 * map to title, creationDate and url. Both strings go through one shared String adapter, and the
 * date goes through a List<Int> adapter; both adapters come from the Moshi instance at
 * construction. On reading, all three keys are required and must be non-null, and unknown keys are
 * skipped.
 */
package ru.mivevik.order.checks.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class OrderCheckResponseJsonAdapter(
    moshi: Moshi
  ) : JsonAdapter<OrderCheckResponse>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is type, 1 is fiscalDate and 2
   * is qrCodeUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "fiscalDate", "qrCodeUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfIntegerAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "creationDate")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrderCheckResponse").append(')') }

  override fun fromJson(reader: JsonReader): OrderCheckResponse {
    reader.beginObject()
    var title: String? = null
    var creationDate: List<Int>? = null
    var url: String? = null
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result fails at once; if a key repeats, the last value read wins.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "type", reader)
        1 -> creationDate = listOfIntegerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "creationDate", "fiscalDate", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "qrCodeUrl",
            reader)
        -1 -> {
          // selectName returned -1 without consuming the unknown name, so both the name and its
          // whole value must be skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws missingProperty; for example,
    // JSON without qrCodeUrl fails on url.
    return OrderCheckResponse( title = title ?: throw Util.missingProperty("title", "type", reader),
        creationDate = creationDate ?: throw Util.missingProperty("creationDate", "fiscalDate", reader),
        url = url ?: throw Util.missingProperty("url", "qrCodeUrl", reader), )
  }

  override fun toJson(writer: JsonWriter, value: OrderCheckResponse?) {
      if (value == null) { throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.") }
      writer.beginObject()
      writer.name("type")
      stringAdapter.toJson(writer, value.title)
      writer.name("fiscalDate")
      listOfIntegerAdapter.toJson(writer, value.creationDate)
      writer.name("qrCodeUrl")
      stringAdapter.toJson(writer, value.url)
      writer.endObject()
  }
}
