/*
 * Converts FeedbackResponsePayload to and from a JSON object with the keys orderItem and feedback,
 * passing each value to the adapter Moshi supplies for its type. While reading, orderItem may be
 * null or missing and then stays null, whereas feedback must be present and non-null. Unknown keys
 * are skipped. Writing always emits both keys, handing a null orderItem to its adapter as null.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ru.mivevik.data.models.order.OrderItem
import ru.mivevik.domain.product.Feedback

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class FeedbackResponsePayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackResponsePayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderItem", "feedback")

  private val orderItemAdapter: JsonAdapter<OrderItem?> = moshi.adapter<OrderItem?>(OrderItem::class.java, emptySet(),
      "orderItem")

  private val feedbackAdapter: JsonAdapter<Feedback> = moshi.adapter<Feedback>(Feedback::class.java,
      emptySet(), "feedback")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FeedbackResponsePayload").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackResponsePayload {
    var orderItem: OrderItem? = null
    var feedback: Feedback? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike for feedback, because the property is nullable. A
        // later duplicate key overwrites an earlier value.
        0 -> orderItem = orderItemAdapter.fromJson(reader)
        1 -> feedback = feedbackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedback",
            "feedback", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackResponsePayload(
        orderItem = orderItem,
        feedback = feedback ?: throw Util.missingProperty("feedback", "feedback", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedbackResponsePayload?) {
    // Callers must wrap this adapter with nullSafe to write a null payload, since it only writes
    // objects.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderItem")
    orderItemAdapter.toJson(writer, value.orderItem)
    writer.name("feedback")
    feedbackAdapter.toJson(writer, value.feedback)
    writer.endObject()
  }
}
