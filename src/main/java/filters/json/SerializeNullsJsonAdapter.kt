/*
 * A Moshi adapter that reads through its delegate unchanged. Before writing, it turns on
 * serializeNulls on the writer, so null properties come out as JSON null instead of being dropped.
 */
package filters.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SerializeNullsJsonAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {
  override fun fromJson(reader: JsonReader): T? = delegate.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: T?) {
    writer.serializeNulls = true
    delegate.toJson(writer, value)
  }
}
