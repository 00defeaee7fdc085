/*
 * Top-level adapter for the product motivation response. It combines ProductAdapter for the
 * product and ActionAdapter for the optional list of actions.
 */
package motivation.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductMotivationModelAdapter : Adapter<ProductMotivationQlModel> {

    /**
     * The index of each name is what selectName returns, and the when branches below use that
     * index.
     */
    val RESPONSE_NAMES = listOf("product", "actions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductMotivationQlModel {
      var product: ProductMotivationQlModel.Product? = null
      var actions: List<ProductMotivationQlModel.Action>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> product = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each action object so ActionAdapter can rewind it. nullable() lets a
          // JSON null for actions give null instead of failing.
          1 -> actions = ActionAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // product is required and throws through !! when absent; actions stays null when the field
      // is missing or null.
      return ProductMotivationQlModel(
        product = product!!,
        actions = actions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductMotivationQlModel) {
      writer.name("product")
      // The object is opened manually because ProductAdapter writes only fields.
      ProductAdapter.run { writer.beginObject(); toJson(writer, customScalarAdapters, value.product); writer.endObject() }
      writer.name("actions")
      // A null actions value goes through nullable(), which handles the null.
      ActionAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.actions)
    }
  }
