/*
 * Wraps the list of title-and-details entries for a product description.
 */
package productdescription2

data class ProductDescriptionSpecificData(val descriptionsSpecific: List<ProductDescriptionSpecificItem>)
