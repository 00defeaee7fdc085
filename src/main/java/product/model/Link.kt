/*
 * Wraps a single image address string in the field low.
 */
package product.model

data class Link(
    val low: String
)
