/*
 * Serves three product-card buttons through one listener chosen by the action code at
 * construction. Code 0 opens ProductReviewActivity for the current product id. Code 1 requests a
 * chat with the seller by sending an OpenChatWithSeller event into the view model's event channel.
 * Any other code asks the view model to start the discount-wanted action for the current product
 * id.
 */
package app.productcard2;

import android.content.Intent;
import android.view.View;

import com.caltetix.android.activities.ProductReviewActivity;

public final class ProductReviewClickListener implements View.OnClickListener {
    public final int action;
    public final ProductCardFragment fragment;

    public ProductReviewClickListener(ProductCardFragment productCardFragment, int action) {
        this.action = action;
        this.fragment = productCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        final ProductCardFragment fragment = this.fragment;
        switch (action) {
            case 0:
                ProductCardFragment.Companion companion = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                int productId = fragment.getViewModel().productId;
                Intent intent = new Intent(fragment.requireContext(), (Class<?>) ProductReviewActivity.class);
                // The product id travels as an int under the id extra.
                intent.putExtra("id", productId);
                fragment.startActivity(intent);
                break;
            case 1:
                ProductCardFragment.Companion companion2 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                // Chat is only requested for a signed-in user. Otherwise login is opened
                // with request code 1.
                if (fragment.getViewModel().isAuthorized()) {
                    ProductCardViewModel viewModel = fragment.getViewModel();
                    ProductCardEvent.OpenChatWithSeller event = new ProductCardEvent.OpenChatWithSeller(viewModel.productData);
                    // trySendBlocking blocks the calling thread until the channel takes the event
                    // or is closed. The event carries the view model's product data, which may be
                    // null.
                    kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(viewModel.getEventChannel(), event);
                    break;
                } else {
                    fragment.openLoginForResult(1);
                    break;
                }
            default:
                ProductCardFragment.Companion companion3 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                // The product id is read from the same view model that receives the call.
                fragment.getViewModel().startDiscountWantedAction(fragment.getViewModel().productId);
                break;
        }
    }
}
