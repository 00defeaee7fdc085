package product

import ru.mivevik.api.model.Product

/** The id a product is kept under in the favourites: favourites are keyed by product id. */
val Product.favoriteId: Long
    get() = productId
