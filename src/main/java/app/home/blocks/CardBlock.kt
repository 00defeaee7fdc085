package app.home.blocks

import ru.mivevik.api.model.Product

/**
 * Plain product cards, shown one by one in the grid.
 */
data class CardBlock(
    val products: List<Product>,
) : HomeBlock
