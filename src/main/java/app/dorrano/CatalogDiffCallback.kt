/*
 * Decides for the catalog adapter when two list entries stand for the same item and when their
 * contents match. Both checks first demand the same runtime class.
 */
package app.dorrano

import androidx.recyclerview.widget.DiffUtil
import app.home.blocks.CardBlock
import app.home.blocks.CarouselOffer
import app.home.blocks.CollectionBlock
import app.home.blocks.ImageOffer
import app.home.blocks.InlineBanner
import app.home.blocks.UzumPlayBlock
import app.home.blocks.HomeBlock
import ru.mivevik.api.model.Product

object CatalogDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Only HomeBlock items are compared by `equals`; any other item always reports changed
     * contents and is rebound on every update.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem::class.java == newItem::class.java && when (oldItem) {
            is HomeBlock -> oldItem == newItem
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The class check lets each branch cast `newItem` to the type of `oldItem`.
        return oldItem::class.java == newItem::class.java && when (oldItem) {
            is CardBlock -> {
                // A card block's identity is the ordered list of its product ids, so reordering
                // its products makes it a new item.
                val oldIds = oldItem.products.map { it.productId }
                val newIds = (newItem as CardBlock).products.map { it.productId }

                oldIds == newIds
            }
            is CarouselOffer -> oldItem.id == (newItem as CarouselOffer).id
            is CollectionBlock -> {
                val oldIds = oldItem.imageOffer.map { it.id }
                val newIds = (newItem as CollectionBlock).imageOffer.map { it.id }

                oldIds == newIds
            }
            is ImageOffer -> oldItem.id == (newItem as ImageOffer).id
            is InlineBanner -> oldItem.id == (newItem as InlineBanner).id
            is Product -> oldItem.productId == (newItem as Product).productId
            is UzumPlayBlock -> oldItem.loadState == (newItem as UzumPlayBlock).loadState
            else -> false
        }
    }
}
