package app.product

/**
 * The product as the SKU sheet's header shows it: its title (up to two lines) and its image.
 */
class Product(
    val description: String,
    val imageUrl: String,
)
