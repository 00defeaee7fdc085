package app.promo3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProductCallbacks
import app.impression.RecyclerAttachImpressionListener
import adapter.ViewDelegate
import productlist.adapter.DelegatingAdapter
import productlist.adapter.DelegatingAdapter.Companion.setupDelegates
import promo.impression.PromoImpressionTracker
import promos.PromoBlock
import uz.uzum.app.R

class PromoBlockDelegate(
    private val isAgeConfirmationRequired: (Boolean) -> Boolean,
    private val productParameters: ProductCallbacks,
    private val promoParameters: PromoImpressionTracker,
) : ViewDelegate() {

    override fun bindView(view: View, data: Any) {
        val promoBlockView = view as PromoBlockView
        val item = data as PromoBlock

        // Binding this view always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Each created view gets its own adapter, horizontal layout manager, spacing decoration and
     * impression listener. None of these depend on bound data.
     */
    override fun createView(parent: Context): View {
        val view = PromoBlockView(parent)

        val payloadClick = ProductClickHandler(productParameters)
        val payloadAddToCart = AddToCartHandler(productParameters)

        with(view.binding) {
            header.setOnPromoInfoClickAction { promoParameters.showPromo() }

            val adapter = DelegatingAdapter()

            // The card width is read as a pixel size from the dimension resource, rounded to a
            // whole pixel.
            adapter.setupDelegates(
                isAgeConfirmationRequired,
                productParameters,
                view.context.resources.getDimensionPixelSize(R.dimen.promo_block_multiple_product_card_width)
            )
            offerRecycler.adapter = adapter

            // Items run left to right because the layout is not reversed.
            offerRecycler.layoutManager = LinearLayoutManager(offerRecycler.context, RecyclerView.HORIZONTAL, false)

            // The gap is resolved to whole pixels once here. The decoration applies it as one or
            // two times this value.
            val spacing = offerRecycler.resources.getDimensionPixelSize(R.dimen.promo_card_margin)
            offerRecycler.addItemDecoration(SpacingItemDecoration(spacing))

            // The handler keeps the block view it was created for, so it is tied to this view
            // instance.
            val impressionHandler = ImpressionHandler(promoParameters, view)

            offerRecycler.addOnChildAttachStateChangeListener(RecyclerAttachImpressionListener(offerRecycler, impressionHandler))
        }

        return view
    }
}
