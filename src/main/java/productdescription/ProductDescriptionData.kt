/*
 * Holds a product's description text together with a separate details string.
 */
package productdescription

data class ProductDescriptionData(
    val description: String,
    val descriptionDetails: String
) {
}
