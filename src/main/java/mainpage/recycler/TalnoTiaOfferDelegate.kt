/*
 * Binds an offer row with a title, button text, countdown timer and nested product list. The
 * delegate creates one RecycledViewPool, and its holders share it so their nested lists can reuse
 * product views. bind fills the holder and sends true on refreshEvents to start the per-second
 * timer. Detaching the row sends false to stop it.
 */
package mainpage.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.home.blocks.TalnoTiaOffer
import product.actions.MainPageAdapterDeps
import coroutines.DispatcherProvider
import productsheet.ProductTrackingEvent
import ru.mivevik.feature.mainpage.databinding.ListItemTalnoTiaOfferBinding
import util.layoutInflater

internal class TalnoTiaOfferDelegate(
    private val dispatcherProvider: DispatcherProvider,
    private val onDealClick: (ProductTrackingEvent) -> Unit,
    private val productDelegateFactory: MainPageAdapterDeps
) : AdapterDelegate() {

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as TalnoTiaOfferViewHolder
        bindDeal(holder, item as TalnoTiaOffer)
    }

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val binding = ListItemTalnoTiaOfferBinding.inflate(context.layoutInflater, parent, false)
        return TalnoTiaOfferViewHolder(dispatcherProvider,
            onDealClick,
            binding,
            productDelegateFactory,
            recycledViewPool
        )
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        holder as TalnoTiaOfferViewHolder
        // tryEmit never suspends. The holder's buffer drops the oldest queued value when full, so
        // this call still succeeds.
        holder.refreshEvents.tryEmit(false)
    }

    private fun bindDeal(holder: TalnoTiaOfferViewHolder, item: TalnoTiaOffer) {
        holder.deal = item
        holder.binding.run {
            title.text = item.title
            allProductsButton.text = item.buttonText.orEmpty()
        }
        // Sets the timer text at once instead of waiting for the ticker coroutine to run.
        holder.updateTimer()
        holder.productAdapter.items = item.products
        holder.productAdapter.notifyDataSetChanged()
        holder.refreshEvents.tryEmit(true)
    }
}
