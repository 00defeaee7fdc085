/*
 * Handles two clicks on the cart layout, chosen by an action code fixed at construction. Code 0
 * starts checkout through a view model coroutine and keeps the buy button disabled meanwhile. Any
 * other code toggles the changed-items list in the cart error header between shown and hidden and
 * relabels its button. Both branches use the layout binding and fragment given at construction.
 */
package app.cart;

import android.view.View;

import com.caltetix.android.databinding.CartHeaderIssueBinding;
import com.caltetix.android.databinding.CartLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util3.ViewFinder;

import uz.uzum.app.R;

public final class IssueDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final /* synthetic */ CartLayoutBinding binding;
    public final /* synthetic */ CartFragment fragment;

    public IssueDetailsClickListener(CartLayoutBinding cartLayoutBinding, CartFragment cartFragment, int action) {
        this.action = action;
        this.binding = cartLayoutBinding;
        this.fragment = cartFragment;
    }

    @Override
    public final /* synthetic */ void onClick(View view) {
        int _action = this.action;
        CartFragment cartFragment = this.fragment;
        CartLayoutBinding cartLayoutBinding = this.binding;
        switch (_action) {
            case 0:
                CartFragment.Companion companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartLayoutBinding, "$this_with");
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                View buyButton = cartLayoutBinding.buyButton;
                // The buy button is disabled until the checkout start it launches has finished.
                buyButton.setEnabled(false);
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.getClass();
                ViewFinder.launch(viewModel, (scope, continuation) -> new CartCheckoutStartCoroutine(viewModel).run(continuation))
                        .invokeOnCompletion(cause -> {
                            buyButton.setEnabled(true);
                            return Unit.INSTANCE;
                        });
                return;
            default:
                companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(cartLayoutBinding, "$this_with");
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartHeaderIssueBinding cartHeaderIssueBinding = cartLayoutBinding.cartError;
                // 8 is View.GONE and 0 is View.VISIBLE. A list that is only INVISIBLE (4) takes
                // the else branch and is set to GONE, so a tap on it hides rather than shows.
                if (cartHeaderIssueBinding.changedItemsList.getVisibility() == 8) {
                    // The alignment is set the same way in both branches; only the text changes,
                    // between the hide and detail strings.
                    cartHeaderIssueBinding.showButton.setTextAlignment(2);
                    cartHeaderIssueBinding.showButton.setText(cartFragment.getString(R.string.hide));
                    cartHeaderIssueBinding.changedItemsList.setVisibility(0);
                } else {
                    cartHeaderIssueBinding.showButton.setTextAlignment(2);
                    cartHeaderIssueBinding.showButton.setText(cartFragment.getString(R.string.detail));
                    cartHeaderIssueBinding.changedItemsList.setVisibility(8);
                }
        }
    }
}
