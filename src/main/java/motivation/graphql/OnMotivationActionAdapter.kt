/*
 * Reads and writes the MotivationAction fragment fields, image and text. ActionAdapter calls it on
 * a rewound reader and writes its output into the enclosing Action object.
 */
package motivation.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OnMotivationActionAdapter : Adapter<ProductMotivationQlModel.OnMotivationAction> {

    val RESPONSE_NAMES = listOf("image", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductMotivationQlModel.OnMotivationAction {
      var image: ProductMotivationQlModel.Image? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the begin and end of the nested image object, because ImageAdapter only
          // reads its fields.
          0 -> image = ImageAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required; if either is absent, !! throws NullPointerException.
      return ProductMotivationQlModel.OnMotivationAction(
        image = image!!,
        text = text!!
      )
    }

    /**
     * Opens no object of its own, because ActionAdapter writes these fields into the Action object
     * it is already inside.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductMotivationQlModel.OnMotivationAction) {
      writer.name("image")
      // ImageAdapter writes only fields, so its object is opened and closed around the call here.
      ImageAdapter.run { writer.beginObject(); toJson(writer, customScalarAdapters, value.image); writer.endObject() }
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
