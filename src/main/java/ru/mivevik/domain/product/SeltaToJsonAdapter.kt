/*
 * Turns SeltaTo into a JSON object with "title", "id" and "values", and back. Three delegate
 * adapters are resolved from Moshi at construction: a String adapter, the primitive long adapter,
 * and a List adapter whose elements go to the SkuGroupCharacteristicsValue adapter. All three
 * fields are required. Reading collects them into nullable locals in any key order, throws
 * unexpectedNull for a JSON null, and throws missingProperty after the object ends if any key
 * never appeared.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeltaToJsonAdapter(moshi: Moshi) :
    JsonAdapter<SeltaTo>() {
  /**
   * The name order here fixes the branch indices: 0 is title, 1 is id, 2 is values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "values")
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val listOfSkuGroupCharacteristicsValueAdapter: JsonAdapter<List<SkuGroupCharacteristicsValue>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SkuGroupCharacteristicsValue::class.java), emptySet(), "values")

  override fun fromJson(reader: JsonReader): SeltaTo {
    var title: String? = null
    // Boxed Long? so an absent id can be told apart from 0.
    var id: Long? = null
    var values: List<SkuGroupCharacteristicsValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        1 -> {
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
            // An empty array is accepted and yields an empty list; only null is rejected.
            values = listOfSkuGroupCharacteristicsValueAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("values", "values", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so for {"values":[]} the error names "title" first.
    // Example: {"id":7,"title":"Color","values":[]} decodes to SeltaTo("Color", 7, []) regardless
    // of key order.
    return SeltaTo(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SeltaTo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written as title, id, values, whatever order they arrived in when read.
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("values")
    listOfSkuGroupCharacteristicsValueAdapter.toJson(writer, value.values)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("SeltaTo").append(')')
    }
}
