/*
 * Reads and writes CourierDeliveryItem as a JSON object, passing date to a primitive long adapter
 * and options to a list adapter. fromJson collects fields into nullable locals while scanning keys
 * in any order. It builds the item only after the object closes, so both keys must be present and
 * non-null.
 */
package ru.mivevik.feature.delivery.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CourierDeliveryItemJsonAdapter(moshi: Moshi) : JsonAdapter<CourierDeliveryItem>() {
  /**
   * The index order here fixes the when branches below: 0 is date and 1 is options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "options")

  private val dateAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "date")

  private val deliveryOptionsAdapter: JsonAdapter<List<CourierDeliveryOption>> =
      moshi.adapter<List<CourierDeliveryOption>>(Types.newParameterizedType(List::class.java,
      CourierDeliveryOption::class.java), emptySet(), "deliveryOptions")

  public override fun fromJson(reader: JsonReader): CourierDeliveryItem {
    var date: Long? = null
    var deliveryOptions: List<CourierDeliveryOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit JSON null fails here rather
        // than as a missing key.
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        1 -> deliveryOptions = deliveryOptionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryOptions", "options", reader)
        -1 -> {

          // selectName returns -1 without consuming an unknown name, so both the name and its
          // whole value are skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CourierDeliveryItem(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        deliveryOptions = deliveryOptions ?: throw Util.missingProperty("deliveryOptions",
            "options", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CourierDeliveryItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("options")
    deliveryOptionsAdapter.toJson(writer, value_.deliveryOptions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CourierDeliveryItem").append(')') }
}
