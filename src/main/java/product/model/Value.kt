/*
 * One title and value pair, listed in a Characteristic's values.
 */
package product.model

data class Value(
    val title: String,
    val value: String
)
