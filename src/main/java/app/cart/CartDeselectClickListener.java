/*
 * Handles one of two cart clicks, chosen by the action code fixed at construction. Code 0 launches
 * a coroutine on the cart view model that hides changed items. Any other code logs the event and
 * launches a coroutine that deselects all items. The work runs asynchronously, so onClick returns
 * before the view model state changes.
 */
package app.cart;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import util3.ViewFinder;

public final class CartDeselectClickListener implements View.OnClickListener {
    public final int action;
    public final /* synthetic */ CartFragment fragment;

    public CartDeselectClickListener(CartFragment cartFragment, int action) {
        this.action = action;
        this.fragment = cartFragment;
    }

    @Override
    public final /* synthetic */ void onClick(View view) {
        int _action = this.action;
        CartFragment cartFragment = this.fragment;
        // Only 0 is tested explicitly; every other value, negatives included, falls to the
        // deselect branch.
        switch (_action) {
            case 0:
                CartFragment.Companion companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.getClass();
                ViewFinder.launch(viewModel, (scope, continuation) -> new HideChangedItemsCoroutine(viewModel).run(continuation));
                return;
            default:
                companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartViewModel viewModel2 = cartFragment.getViewModel();
                viewModel2.getClass();
                Logger.INSTANCE.log("DeselectAllItems");
                ViewFinder.launch(viewModel2, (scope, continuation) -> new DeselectAllCoroutine(viewModel2).invoke(continuation));
        }
    }
}
