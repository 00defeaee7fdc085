package app.cards

import ru.mivevik.api.model.ItemCardSmall

/** Opens the product card of a tapped small item card. */
class ProductCardNavigator(val onCardClick: (ItemCardSmall) -> Unit) {

    fun openProduct(item: ItemCardSmall) {
        onCardClick(item)
    }
}
