package app.home.blocks

import ru.mivevik.api.model.Product

/**
 * A titled horizontal list of products with a link to all of them.
 */
data class CarouselOffer(
    val id: Long,
    val title: String,
    val description: String?,
    val link: String,
    val category: Category,
    val products: List<Product>,
) : HomeBlock {
    /** The link items shown before the products (the "all in category" card). */
    val links: List<String> get() = listOf(link)
}
