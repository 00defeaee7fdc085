package app.home.blocks

import ru.mivevik.api.model.Product

/**
 * A product list under a picture, with a link to all of them.
 */
data class ImageOffer(
    val id: Long,
    val name: String,
    val link: String,
    val products: List<Product>,
    val category: Category,
    val photoLinkModel: PhotoLink,
) : HomeBlock {
    /** The link items shown before the products (the "all in category" card). */
    val links: List<String> get() = listOf(link)

    fun copyWithProducts(products: List<Product>): ImageOffer = copy(products = products)
}
