/*
 * Converts MinFreeDeliveryPriceResponse to and from JSON, mapping pvzDeliveryMinPrice and
 * courierDeliveryMinPrice onto the two Kotlin properties. Both fields share one double adapter
 * because they have the same type and no annotations. fromJson scans keys in any order into
 * nullable locals. Both values must be present and non-null before the response is constructed.
 */
package ru.mivevik.feature.delivery.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MinFreeDeliveryPriceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinFreeDeliveryPriceResponse>() {
  /**
   * Index 0 is the pick-point price and index 1 is the courier price, and the when branches rely
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pvzDeliveryMinPrice",
      "courierDeliveryMinPrice")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "pickPointDeliveryMinPriceInPenny")

  public override fun fromJson(reader: JsonReader): MinFreeDeliveryPriceResponse {
    var pickPointDeliveryMinPrice: Double? = null
    var courierDeliveryMinPrice: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the Kotlin property and the JSON key, for example
        // pickPointDeliveryMinPriceInPenny and pvzDeliveryMinPrice, so a null can be traced from
        // either side.
        0 -> pickPointDeliveryMinPrice = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pickPointDeliveryMinPriceInPenny", "pvzDeliveryMinPrice",
            reader)
        1 -> courierDeliveryMinPrice = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("courierDeliveryMinPriceInPenny", "courierDeliveryMinPrice",
            reader)
        -1 -> {

          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // JSON holding only courierDeliveryMinPrice reaches this point with pickPointDeliveryMinPrice
    // null, so it throws for pvzDeliveryMinPrice.
    return MinFreeDeliveryPriceResponse(
        pickPointDeliveryMinPriceInPenny = pickPointDeliveryMinPrice ?:
            throw Util.missingProperty("pickPointDeliveryMinPriceInPenny", "pvzDeliveryMinPrice",
            reader),
        courierDeliveryMinPriceInPenny = courierDeliveryMinPrice ?:
            throw Util.missingProperty("courierDeliveryMinPriceInPenny", "courierDeliveryMinPrice",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MinFreeDeliveryPriceResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pvzDeliveryMinPrice")
    doubleAdapter.toJson(writer, value_.pickPointDeliveryMinPriceInPenny)
    writer.name("courierDeliveryMinPrice")
    doubleAdapter.toJson(writer, value_.courierDeliveryMinPriceInPenny)
    writer.endObject()
  }

  /**
   * 50 equals the 21 + 28 + 1 characters of the result.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MinFreeDeliveryPriceResponse").append(')') }
}
