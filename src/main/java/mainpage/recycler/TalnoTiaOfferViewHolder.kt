/*
 * Holder for one offer block. It owns a nested product list, its impression tracking and a
 * countdown timer. Products are shown through a VerticalDelegate built from MainPageAdapterDeps.
 * Each product position that attaches is reported at most once per bound deal. A main-dispatcher
 * coroutine listens on refreshEvents: true starts a one-second ticker that redraws the timer, and
 * false stops it.
 */
package mainpage.recycler

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListDelegationAdapter
import app.home.blocks.TalnoTiaOffer
import app.impression.RecyclerAttachImpressionListener
import app.impression.ViewAttachImpressionListener
import product.actions.MainPageAdapterDeps
import app.productcard3.VerticalDelegate
import product.actions.AgeConfirmedFlagProvider
import product.actions.ProductTapCallback
import app.util2.dpToPx
import coroutines.DispatcherProvider
import decor.LinearDividerDecoration
import app.ui.recycler.context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import productsheet.ProductTrackingEvent
import ru.mivevik.api.model.Product
import ru.mivevik.feature.mainpage.databinding.ListItemTalnoTiaOfferBinding

internal class TalnoTiaOfferViewHolder(
    private val dispatcherProvider: DispatcherProvider,
    internal val onTalnoTiaAction: (ProductTrackingEvent) -> Unit,
    val binding: ListItemTalnoTiaOfferBinding,
    productDelegateFactory: MainPageAdapterDeps,
    recyclerViewPool: RecyclerView.RecycledViewPool
) : RecyclerView.ViewHolder(binding.root) {
    private val scope: CoroutineScope =
        CoroutineScope(dispatcherProvider.main)

    var deal: TalnoTiaOffer? = null
        set(value) {
            // The tracked positions are cleared only when a deal that is not equal to the current
            // one is bound. Rebinding the same deal therefore does not repeat impressions.
            if (field != value) trackedPositions.clear()
            field = value
        }
    /**
     * Buffers up to 5 unconsumed values and drops the oldest one when full, so tryEmit from the
     * delegate always succeeds.
     */
    val refreshEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val trackedPositions = mutableSetOf<Int>()

    val productAdapter = ListDelegationAdapter<Any>().apply {
        addDelegate(
            Product::class.java, VerticalDelegate(
                AgeConfirmedFlagProvider(productDelegateFactory),
                ProductTapCallback(productDelegateFactory),
                productDelegateFactory.addToCartListener
            )
        )
    }

    init {
        binding.allProductsButton.setOnClickListener {
            onTalnoTiaAction(ProductTrackingEvent.AllProductsButtonClicked(deal!!.link))
        }
        binding.allProductsButton.addOnAttachStateChangeListener(
            ViewAttachImpressionListener {
                onTalnoTiaAction(ProductTrackingEvent.ProductImpressionCleared)
            }
        )
        with(binding.recyclerView) {
            setRecycledViewPool(recyclerViewPool)
            adapter = productAdapter
            addItemDecoration(LinearDividerDecoration(this@TalnoTiaOfferViewHolder.context.dpToPx(8)))
            addOnChildAttachStateChangeListener(
                RecyclerAttachImpressionListener(this) { _, position ->
                    val product = this@TalnoTiaOfferViewHolder.deal?.products?.get(position)
                        ?: return@RecyclerAttachImpressionListener
                    // add returns false for a position that is already in the set, which
                    // suppresses the duplicate impression.
                    if (trackedPositions.add(position)) {
                        onTalnoTiaAction(
                            ProductTrackingEvent.ProductImpression(product, position)
                        )
                    }
                }
            )
        }
        scope.launch {
            // distinctUntilChanged ignores repeated values. flatMapLatest cancels the running
            // ticker on each change. A false value becomes a single null, which filterNotNull
            // drops, so the timer stays idle until the next true.
            refreshEvents.distinctUntilChanged().flatMapLatest { start ->
                if (start) tickerFlow() else flow<Unit?> { emit(null) }
            }.filterNotNull().collectLatest {
                updateTimer()
            }
        }
    }

    fun updateTimer() {
        val endDate = deal?.endDate ?: return
        var remaining = endDate - System.currentTimeMillis()
        // Remaining time is capped at 86,399,000 ms, so any deal ending more than a day away shows
        // 23:59:59.
        if (remaining > 1000 * 60 * 60 * 24 - 1000) {
            remaining = 1000 * 60 * 60 * 24 - 1000
        }
        // An end date in the past clamps to zero and shows 00:00:00.
        if (remaining < 0) remaining = 0

        val sec = remaining / 1000 % 60
        val min = remaining / (1000 * 60) % 60
        // Example: 3,723,000 ms left gives 1 hour, 2 minutes and 3 seconds, shown as 01:02:03.
        // Because of the cap, hours never exceed 23.
        val hours = remaining / (1000 * 60 * 60) % 60
        binding.timer.text = String.format("%02d:%02d:%02d", hours, min, sec)
    }

    companion object {
        const val viewType = 0
    }
}
