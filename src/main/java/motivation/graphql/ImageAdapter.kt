/*
 * Reads and writes an image object that holds a single string field, high.
 */
package motivation.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter : Adapter<ProductMotivationQlModel.Image> {

    val RESPONSE_NAMES = listOf("high")

    /**
     * The loop reads fields until selectName reports none left from RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductMotivationQlModel.Image {
      var high: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> high = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If high never appears, high!! throws NullPointerException, so the field is required.
      return ProductMotivationQlModel.Image(
        high = high!!
      )
    }

    /**
     * Writes only the field. OnMotivationActionAdapter opens and closes the surrounding object
     * itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductMotivationQlModel.Image) {
      writer.name("high")
      StringAdapter.toJson(writer, customScalarAdapters, value.high)
    }
  }
