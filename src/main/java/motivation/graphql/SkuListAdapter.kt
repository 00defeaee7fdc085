/*
 * Reads and writes one SKU entry, which holds a single integer available amount.
 */
package motivation.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SkuListAdapter : Adapter<ProductMotivationQlModel.SkuList> {

    val RESPONSE_NAMES = listOf("availableAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductMotivationQlModel.SkuList {
      var availableAmount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads the value as an integer.
          0 -> availableAmount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing availableAmount makes !! throw NullPointerException.
      return ProductMotivationQlModel.SkuList(
        availableAmount = availableAmount!!
      )
    }

    /**
     * Writes only the field; the obj().list() wrapper in ProductAdapter writes the object and
     * array brackets.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductMotivationQlModel.SkuList) {
      writer.name("availableAmount")
      IntAdapter.toJson(writer, customScalarAdapters, value.availableAmount)
    }
  }
