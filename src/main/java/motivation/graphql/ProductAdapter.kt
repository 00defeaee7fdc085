/*
 * Reads and writes a product object whose single field is the list of SKU entries.
 */
package motivation.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductAdapter : Adapter<ProductMotivationQlModel.Product> {

    val RESPONSE_NAMES = listOf("skuList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductMotivationQlModel.Product {
      var skuList: List<ProductMotivationQlModel.SkuList>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens each array element as an object, and list() reads the whole JSON array
          // into a List.
          0 -> skuList = SkuListAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing skuList makes !! throw; an empty JSON array gives an empty list.
      return ProductMotivationQlModel.Product(
        skuList = skuList!!
      )
    }

    /**
     * Writes only the field; ProductMotivationModelAdapter brackets this adapter's output with
     * beginObject and endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductMotivationQlModel.Product) {
      writer.name("skuList")
      SkuListAdapter.obj().list().toJson(writer, customScalarAdapters, value.skuList)
    }
  }
