/*
 * Responds to scrolling of the view it is attached to by reporting visible cart items and
 * dismissing the header hint. The cart recycler comes from the stored layout binding, while the
 * hint is reached through the fragment's own binding.
 */
package app.cart;

import android.view.View;

import app.impression.RecyclerViewImpressionKt;
import kotlin.jvm.internal.Intrinsics;
import com.caltetix.android.databinding.CartLayoutBinding;

import ru.mivevik.ui.components.scroll.nested.MaxHeightRecyclerView;

public final class CartScrollListener implements View.OnScrollChangeListener {
    public final /* synthetic */ CartLayoutBinding binding;
    public final /* synthetic */ CartFragment fragment;

    public CartScrollListener(CartLayoutBinding cartLayoutBinding, CartFragment cartFragment) {
        this.binding = cartLayoutBinding;
        this.fragment = cartFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        CartFragment.Companion companion = CartFragment.Companion;
        CartLayoutBinding cartLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cartLayoutBinding, "$this_with");
        CartFragment cartFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cartFragment, "this$0");
        MaxHeightRecyclerView maxHeightRecyclerView = cartLayoutBinding.cartRecycler;
        Intrinsics.checkNotNullExpressionValue(maxHeightRecyclerView, "cartRecycler");
        // All four scroll coordinates are ignored. Every scroll event, however small, reruns the
        // dispatch over the recycler with the value 30 and a new item click listener for the
        // fragment.
        RecyclerViewImpressionKt.dispatchImpressions(maxHeightRecyclerView, 30, new CartItemClickListener(cartFragment));
        // dismiss is called on every scroll event, not only the first one.
        cartFragment.getBinding2().header.hint.dismiss();
    }
}
