/*
 * Holds a characteristic's title and the list of values it offers.
 */
package product.model

data class Characteristic(
    val title: String,
    val values: List<Value>
)
