package app.dorrano

import ru.mivevik.api.model.Product

/** Told of each product a block shows: the product, its position and the block's category id. */
typealias ProductDelegateFactory = (Product, Int, Long) -> Unit
