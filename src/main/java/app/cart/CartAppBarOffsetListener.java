/*
 * Reports which cart items are on screen each time the app bar moves. Each offset change takes the
 * cart recycler from the stored layout binding and passes it to the impression dispatcher, along
 * with the value 30 and a new click handler bound to the cart fragment.
 */
package app.cart;

import com.google.android.material.appbar.AppBarLayout;
import com.caltetix.android.databinding.CartLayoutBinding;

import app.impression.RecyclerViewImpressionKt;
import kotlin.jvm.internal.Intrinsics;

import ru.mivevik.ui.components.scroll.nested.MaxHeightRecyclerView;

public final class CartAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final /* synthetic */ CartLayoutBinding binding;
    public final /* synthetic */ CartFragment fragment;

    public CartAppBarOffsetListener(CartLayoutBinding cartLayoutBinding, CartFragment cartFragment) {
        this.binding = cartLayoutBinding;
        this.fragment = cartFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CartFragment.Companion companion = CartFragment.Companion;
        CartLayoutBinding cartLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cartLayoutBinding, "$this_with");
        CartFragment cartFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cartFragment, "this$0");
        MaxHeightRecyclerView maxHeightRecyclerView = cartLayoutBinding.cartRecycler;
        Intrinsics.checkNotNullExpressionValue(maxHeightRecyclerView, "cartRecycler");
        // The offset argument is not used. Every offset change, even a repeat of the same offset,
        // builds a fresh handler and runs the dispatch again.
        RecyclerViewImpressionKt.dispatchImpressions(maxHeightRecyclerView, 30, new ItemClickHandler(cartFragment));
    }
}
