/*
 * Describes one product characteristic: an id, a title and its list of values, with a custom hash.
 */
package app.product.characteristics

data class Characteristic(val id: Int,
                          val title: String,
                          val values: List<CharacteristicValue>) {

    override fun hashCode(): Int = (title.hashCode() * 31 + values.hashCode()) * 31 + id

    override fun toString(): String = "Characteristic(title=$title, values=$values, id=$id)"
}
