package app.dorrano

import blocks.Block
import app.home.blocks.CardBlock

class ItemsFlowMapper {
    /**
     * A card block becomes its products. Any other block becomes a one-item list.
     */
    suspend operator fun invoke(item: Block) = when (item) {
        is CardBlock -> item.products
        else -> listOf(item)
    }
}
