/*
 * Routes two cart clicks by the action code given at construction. Code 0 opens the cart bottom
 * sheet, and every other code switches the cart view model into selection mode. Both branches act
 * on the fragment passed in.
 */
package app.cart;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import app.sheet.CartSheet;
import app.util2.CoreUtils;

public final class CartInfoClickListener implements View.OnClickListener {
    public final int action;
    public final /* synthetic */ CartFragment fragment;

    public CartInfoClickListener(CartFragment cartFragment, int action) {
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
                CartSheet cartSheet = new CartSheet();
                String simpleName = CartSheet.class.getSimpleName();
                // The child fragment manager makes the sheet belong to the cart fragment rather
                // than to its activity, and the sheet's simple class name serves as its tag.
                FragmentManager childFragmentManager = cartFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                CoreUtils.showBottomSheet(cartSheet, childFragmentManager, simpleName);
                return;
            default:
                CartFragment.Companion companion2 = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Any non-zero code lands here. A new action value must be added as its own case
                // before the default, or it will turn on selection mode.
                cartFragment.getViewModel().setSelectionMode(true);
                return;
        }
    }
}
