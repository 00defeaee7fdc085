/*
 * Reacts to every scroll change of the product card's scroll view. Near the top it drops the top
 * panel's elevation. On each event it also re-reports impressions for the viewed-products offer
 * list and for the similar-products list.
 */
package app.productcard2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.impression.RecyclerViewImpressionKt;

public final class ProductScrollListener implements View.OnScrollChangeListener {
    public final ProductCardFragment fragment;

    public ProductScrollListener(ProductCardFragment productCardFragment) {
        this.fragment = productCardFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ProductCardFragment fragment = this.fragment;
        ProductCardFragment.Companion companion = ProductCardFragment.Companion;
        uq.j_2.i(fragment, "this$0");
        // The threshold of 56 is scaled by the screen density to pixels, so at density 2.0 the
        // elevation is cleared while scrollY is below 112 px. Nothing in this listener raises the
        // elevation again.
        if (scrollY < 56 * fragment.T().getDisplayMetrics().density) {
            fragment.getBinding().topPanel.setElevation(0.0f);
        }
        RecyclerView recyclerView = fragment.getBinding().viewedProductsOffer.getOfferRecycler();
        // A new OfferImpressionListener and a new SimilarImpressionListener are created on every
        // scroll event and receive the fragment.
        RecyclerViewImpressionKt.observeImpressions(recyclerView, new OfferImpressionListener(fragment));
        RecyclerView similarRecycler = fragment.getBinding().similarRecycler;
        uq.j_2.h(similarRecycler, "binding.similarRecycler");
        // The similar list is handed to dispatchImpressions together with the value 30.
        RecyclerViewImpressionKt.dispatchImpressions(similarRecycler, 30, new SimilarImpressionListener(fragment));
    }
}
