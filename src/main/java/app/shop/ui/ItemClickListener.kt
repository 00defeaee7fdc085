/*
 * Callback for a click on one ItemCardSmall; ShopFragment implements it with an empty body.
 */
package app.shop.ui

import ru.mivevik.api.model.ItemCardSmall

interface ItemClickListener {
    fun onItemClick(singleItem: ItemCardSmall)
}
