/*
 * Tells AsyncListDiffer how items in the adapter's list relate. Products, placeholders and promo
 * blocks count as the same item only when equal to an item of the same kind, and any other type
 * never matches.
 */
package productlist.adapter

import androidx.recyclerview.widget.DiffUtil
import promos.PromoBlock
import app.shimmer.ShimmerPlaceholderBase
import ru.mivevik.api.model.Product

internal class ProductDiffCallback : DiffUtil.ItemCallback<Any>() {
	override fun areItemsTheSame(oldItem: Any, newItem: Any) =
				if (oldItem is Product) oldItem == newItem as? Product
				else if (oldItem is ShimmerPlaceholderBase) oldItem == newItem as? ShimmerPlaceholderBase
				else if (oldItem is PromoBlock) oldItem == newItem as? PromoBlock
				else false

	/**
	 * Classes must match first. Two products then count as unchanged when either their productId
	 * or their skuGroupId agree.
	 */
	override fun areContentsTheSame(oldItem: Any, newItem: Any) =
				if (oldItem.javaClass != newItem.javaClass) false
				else when (oldItem) {
					is Product -> oldItem.productId == (newItem as Product).productId ||
												(oldItem.skuGroupId == newItem.skuGroupId)
					is ShimmerPlaceholderBase -> oldItem == newItem
					// promo blocks of the same class are always treated as unchanged
					is PromoBlock -> true
					else -> false
				}
}
