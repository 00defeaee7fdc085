/*
 * Holds a single image, whose only data is its Link.
 */
package product.model

data class Photo(
    val link: Link
)
