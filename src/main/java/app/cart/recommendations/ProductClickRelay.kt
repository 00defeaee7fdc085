/*
 * Forwards an ItemCardSmall click to BoughtWithBlock.onProductClick, if one exists.
 */
package app.cart.recommendations

import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.ui.cart.presentation.custom.BoughtWithBlock

class ProductClickRelay(
    val block: BoughtWithBlock,
) : Function1<ItemCardSmall, Unit> {
    override fun invoke(it: ItemCardSmall) {
        // With no callback assigned, the call does nothing.
        block.onProductClick?.invoke(it)
    }
}
