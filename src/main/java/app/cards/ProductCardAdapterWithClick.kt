/*
 * Passes one ItemClickListener into both ProductCardAdapter click actions; each bind then runs the
 * parent bind and replaces the card's click listener with an ItemClickDispatcher.
 */
package app.cards

import app.shop.ui.ItemClickListener

class ProductCardAdapterWithClick(
    val listener: ItemClickListener
) : ProductCardAdapter(
    listener,
    ProductCardAdapter.ItemCallbackFirst(listener),
    ProductCardAdapter.ItemCallbackSecond(listener)
) {

    var timestamp: Long = 0

    override fun q(holder: ProductCardViewHolder, position: Int) {
        super.q(holder, position)
        val so = D(position) ?: return
        holder.card.setOnClickListener(ItemClickDispatcher(this, 1, so))
    }
}
