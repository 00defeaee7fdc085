/*
 * Flattens a CardBlock into its products; any other block becomes a one-item list.
 */
package app.dorrano

import app.home.blocks.HomeBlock
import app.home.blocks.CardBlock

class ItemsFlowMapper {
    suspend operator fun invoke(item: HomeBlock) = when (item) {
        is CardBlock -> item.products
        else -> listOf(item)
    }
}
