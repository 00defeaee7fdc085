/*
 * Pairs a title and value with the Characteristic they belong to.
 */
package product.model

data class CharacteristicValue(
    val title: String,
    val value: String,
    val characteristic: Characteristic
)
