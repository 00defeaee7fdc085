/*
 * Dispatches three cart clicks on an action code fixed at construction. Code 0 shows a toast
 * asking the user to select items. Code 1 updates two order-related preference flags and moves the
 * cart router to the orders list. Every other code logs the event and launches a view model
 * coroutine that selects all items.
 */
package app.cart;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.fragments.Screens;
import app.navigation3.AppRouter;
import logging.Logger;
import util3.ViewFinder;

import uz.uzum.app.R;

public final class CartSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final /* synthetic */ CartFragment fragment;

    public CartSelectionClickListener(CartFragment cartFragment, int action) {
        this.action = action;
        this.fragment = cartFragment;
    }

    @Override
    public final /* synthetic */ void onClick(View view) {
        int _action = this.action;
        CartFragment cartFragment = this.fragment;
        switch (_action) {
            case 0:
                CartFragment.Companion companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                String selectItems = cartFragment.getString(R.string.select_items);
                Intrinsics.checkNotNullExpressionValue(selectItems, "getString(R.string.select_items)");
                cartFragment.showToast(selectItems);
                return;
            case 1:
                companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The flags are written before navigating. apply updates the in-memory preferences
                // at once and writes to disk later, so the orders screen already sees the new
                // values.
                SharedPreferences.Editor edit = cartFragment.getSharedPreferences().edit();
                edit.putBoolean("order_notifications_present", false);
                edit.putBoolean("from_cart_to_orders", true);
                edit.apply();
                // Navigation goes through the fragment's cart router, and only after the
                // preference write has been queued.
                cartFragment.getCartRouter().forward(Screens.INSTANCE.ordersListScreen(false), true);
                return;
            default:
                companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.getClass();
                Logger.INSTANCE.log("SelectAllItems");
                // The selection runs in a coroutine on the view model, so it completes after
                // onClick has returned.
                ViewFinder.launch(viewModel, (scope, continuation) -> new SelectAllItemsCoroutine(viewModel).run(continuation));
        }
    }
}
