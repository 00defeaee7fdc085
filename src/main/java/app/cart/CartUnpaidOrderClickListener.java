/*
 * Handles two cart clicks chosen by an action code fixed at construction. Code 0 records in shared
 * preferences that the unpaid order block is no longer visible, then launches a view model
 * coroutine that hides unpaid orders. Any other code logs a select-all event and launches the same
 * select-all coroutine used by the selection listener.
 */
package app.cart;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import util3.ViewFinder;

public final class CartUnpaidOrderClickListener implements View.OnClickListener {
    public final int action;
    public final /* synthetic */ CartFragment fragment;

    public CartUnpaidOrderClickListener(CartFragment cartFragment, int action) {
        this.action = action;
        this.fragment = cartFragment;
    }

    @Override // android.view.View.OnClickListener
    public final /* synthetic */ void onClick(View view) {
        int _action = this.action;
        CartFragment cartFragment = this.fragment;
        switch (_action) {
            case 0:
                CartFragment.Companion companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The preference is cleared before the hide coroutine starts, so the stored flag
                // stays false even if that coroutine fails or is cancelled.
                SharedPreferences.Editor edit = cartFragment.getSharedPreferences().edit();
                edit.putBoolean("is_unpaid_order_visible", false);
                edit.apply();
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.getClass();
                ViewFinder.launch(viewModel, (scope, continuation) -> new HideUnpaidOrdersCoroutine(viewModel).run(continuation));
                return;
            default:
                CartFragment.Companion companion2 = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartViewModel viewModel2 = cartFragment.getViewModel();
                viewModel2.getClass();
                Logger.INSTANCE.log("SelectAllItems");
                ViewFinder.launch(viewModel2, (scope, continuation) -> new SelectAllItemsCoroutine(viewModel2).run(continuation));
        }
    }
}
