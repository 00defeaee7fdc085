/*
 * Converts CourierDeliveryResponse to and from a JSON object with a single offers key, passing the
 * array to the CourierDeliveryItem list adapter. Parsing fails if offers is absent or null, and
 * any other key is skipped.
 */
package ru.mivevik.feature.delivery.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CourierDeliveryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CourierDeliveryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offers")

  private val offersAdapter: JsonAdapter<List<CourierDeliveryItem>> =
      moshi.adapter<List<CourierDeliveryItem>>(Types.newParameterizedType(List::class.java,
      CourierDeliveryItem::class.java), emptySet(), "offers")

  public override fun fromJson(reader: JsonReader): CourierDeliveryResponse {
    var offers: List<CourierDeliveryItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 exists, so any other name yields -1 and is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> offers = offersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offers", "offers",
            reader)
        -1 -> {

          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CourierDeliveryResponse(
        offers = offers ?: throw Util.missingProperty("offers", "offers", reader)
    )
  }

  /**
   * Writes exactly one key, offers. A null value must be handled by a nullSafe wrapper instead.
   */
  public override fun toJson(writer: JsonWriter, value_: CourierDeliveryResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offers")
    offersAdapter.toJson(writer, value_.offers)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length of the result: 21 for the prefix, 23 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CourierDeliveryResponse").append(')') }
}
