/*
 * Reads and writes a Sku with its id, product, list of characteristic values and photo. Each
 * nested object is handed to its own adapter, so everything below an Item in the model passes
 * through here.
 */
package app.reviews.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SkuAdapter : q9.Adapter<DrabeTiaBlockQLModel.Sku> {
  val RESPONSE_NAMES: List<String> = listOf("id", "product", "characteristicValues", "photo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQLModel.Sku {
    var id: kotlin.Int? = null
    var product: DrabeTiaBlockQLModel.Product? = null
    var characteristicValues: List<DrabeTiaBlockQLModel.CharacteristicValue>? = null
    var photo: DrabeTiaBlockQLModel.Photo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> product = ObjectAdapter(ProductAdapter, false).fromJson(reader,
            customScalarAdapters)
        // The characteristicValues array is read by hand: beginArray, then one
        // CharacteristicValueAdapter object for each element while hasNext is true, then endArray.
        // An empty array gives an empty list, not null.
        2 -> characteristicValues = buildList<DrabeTiaBlockQLModel.CharacteristicValue> {
          reader.beginArray()
          while (reader.hasNext()) {
            this.add(ObjectAdapter(CharacteristicValueAdapter, false).fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        3 -> photo = ObjectAdapter(PhotoAdapter, false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required; a missing key throws a NullPointerException on its !!.
    return DrabeTiaBlockQLModel.Sku(
      id = id!!,
      product = product!!,
      characteristicValues = characteristicValues!!,
      photo = photo!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel.Sku,
  ) {
    writer.name("id")
    // No writer.name call comes before the product value; "product" is passed to FieldWriter.write
    // here.
    app.orders2.FieldWriter.write(value.id, IntAdapter, writer, customScalarAdapters, "product")
    ObjectAdapter(ProductAdapter, false).toJson(writer, customScalarAdapters,
        value.product)
    writer.name("characteristicValues")
    // Writing uses ListAdapter with the same element adapter, so the array read by hand above is
    // written in the same shape.
    ListAdapter(ObjectAdapter(CharacteristicValueAdapter, false)).toJson(writer,
        customScalarAdapters, value.characteristicValues)
    writer.name("photo")
    ObjectAdapter(PhotoAdapter, false).toJson(writer, customScalarAdapters,
        value.photo)
  }
}
