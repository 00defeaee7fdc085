/*
 * Maps the payload JSON object to OrderResultInfoPayload and back, relying on Moshi list adapters
 * for the block and promotion element types. Reading loops over keys and skips unknown ones. Text
 * and blocks are strictly required and non-null, while promotions may be null or missing. Writing
 * emits all three keys in order and hands promotions to its adapter even when it is null.
 */
package ru.mivevik.feature.payment.result.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class OrderResultInfoPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderResultInfoPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "blocks",
      "promotions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Types.newParameterizedType builds List<OrderResultInfoBlock> at runtime, since a class literal
   * cannot carry the element type.
   */
  private val blocksAdapter: JsonAdapter<List<OrderResultInfoBlock>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderResultInfoBlock::class.java),
      emptySet(), "blocks")

  /**
   * Declared nullable because fromJson stores whatever this adapter returns without a null check.
   */
  private val promotionsAdapter: JsonAdapter<List<Promotions>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Promotions::class.java),
      emptySet(), "promotions")

  override fun fromJson(reader: `JsonReader`): OrderResultInfoPayload {
    var text: String? = null
    var blocks: List<OrderResultInfoBlock>? = null
    var promotions: List<Promotions>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // An empty array is accepted and yields an empty list; only JSON null or a missing key
        // fails.
        1 -> blocks = blocksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocks",
            "blocks", reader)
        // There is no null check here, so JSON null and an absent key both leave promotions null,
        // and callers cannot tell them apart.
        2 -> promotions = promotionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderResultInfoPayload(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
        promotions = promotions
    )
  }

  override fun toJson(writer: `JsonWriter`, value: OrderResultInfoPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("blocks")
    blocksAdapter.toJson(writer, value.blocks)
    writer.name("promotions")
    promotionsAdapter.toJson(writer, value.promotions)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OrderResultInfoPayload").append(')') }
}
