/*
 * Data model for a block of bought items, each pointing to a SKU with its product, characteristic
 * values and photo strings.
 */
package app.reviews.model

/**
 * items is the only nullable field in the tree; the adapters require every nested field.
 */
data class DrabeTiaBlockQLModel(
  val items: List<Item>?,
) {
  data class Item(
    val id: Int,
    val dateBought: Long,
    val sku: Sku,
  )

  data class Sku(
    val id: Int,
    val product: Product,
    val characteristicValues: List<CharacteristicValue>,
    val photo: Photo,
  )

  data class Product(
    val id: Int,
    val title: String,
  )

  data class CharacteristicValue(
    val title: String,
    val characteristic: Characteristic,
  )

  data class Characteristic(
    val title: String,
  )

  data class Photo(
    val `original`: Original,
  )

  data class Original(
    val low: String,
    val high: String,
  )
}
