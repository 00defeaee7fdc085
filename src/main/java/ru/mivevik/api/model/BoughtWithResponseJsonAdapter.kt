/*
 * Converts BoughtWithResponse to and from JSON with Moshi. The list and string work goes to
 * adapters fetched once from the Moshi instance at construction. Reading matches each key against
 * a fixed options table and leaves any field that never appears as null. Writing emits both keys
 * in fixed order.
 */
package ru.mivevik.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BoughtWithResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoughtWithResponse>() {
  /**
   * The order here fixes the indices that selectName returns: 0 is payload and 1 is error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "error")

  private val listAdapter: JsonAdapter<List<ItemCardSmall>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemCardSmall::class.java),
      emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BoughtWithResponse").append(')') }

   override fun fromJson(reader: JsonReader): BoughtWithResponse {
     var payload: List<ItemCardSmall>? = null
     var error: String? = null
     reader.beginObject()
     while (reader.hasNext()) {
       when (reader.selectName(options)) {
         // A repeated key overwrites the earlier value, so the last occurrence wins.
         0 -> payload = listAdapter.fromJson(reader)
         1 -> error = stringAdapter.fromJson(reader)
         -1 -> {
           // Unknown name, skip it.
           reader.skipName()
           reader.skipValue()
         }
       }
     }
     reader.endObject()
     return BoughtWithResponse(
         payload = payload,
         error = error
     )
   }

   override fun toJson(writer: JsonWriter, value_: BoughtWithResponse?) {
     if (value_ == null) {
       throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
     }
     writer.beginObject()
     writer.name("payload")
     listAdapter.toJson(writer, value_.payload)
     writer.name("error")
     // error is passed as it stands, including null, to the string adapter.
     stringAdapter.toJson(writer, value_.error)
     writer.endObject()
   }
 }
