/*
 * Serves three product-card buttons through one listener, branching on the action code given at
 * construction. Code 0 opens the cart. Code 1 acts as back: it leaves fullscreen photo mode when
 * that mode is active, and otherwise exits the screen through the router. Any other code pushes a
 * description screen built from the view model's product id and description and the item_desc
 * title.
 */
package app.productcard2;

import android.view.View;

import app.chat.details.DescriptionFragmentFactory;
import app.chat.details.ProductDescriptionFragment;
import app.navigation3.AppRouter;
import app.navigation4.FragmentScreen;
import ru.mivevik.domain.product.ProductCardPayloadData;

import uz.uzum.app.R;

public final class ProductDescriptionClickListener implements View.OnClickListener {
    public final int action;
    public final ProductCardFragment fragment;

    public ProductDescriptionClickListener(ProductCardFragment productCardFragment, int action) {
        this.action = action;
        this.fragment = productCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ProductCardFragment fragment = this.fragment;
        switch (action) {
            case 0:
                ProductCardFragment.Companion companion = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                fragment.openCart();
                break;
            case 1:
                ProductCardFragment.Companion companion2 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                if (fragment.isFullscreen) {
                    // The mode argument is -1 when the product has a vertical photo and -2
                    // otherwise. ProductSubscriptionClickListener passes the same pair.
                    fragment.setFullscreenMode(fragment.hasVerticalPhoto ? -1 : -2, false);
                    break;
                } else {
                    // Only outside fullscreen mode does this button leave the product card.
                    fragment.getNavigationActivity().getRouter().exit();
                    break;
                }
            default:
                ProductCardFragment.Companion companion3 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                ProductCardPayloadData productCardPayloadData = fragment.getViewModel().productData;
                // A missing product passes a null description to the factory, but the title is
                // still always read from the item_desc string.
                String description = productCardPayloadData != null ? productCardPayloadData.getDescription() : null;
                AppRouter router = fragment.getNavigationActivity().getRouter();
                ProductDescriptionFragment.Companion companion4 = ProductDescriptionFragment.Companion;
                int productId = fragment.getViewModel().productId;
                String title = fragment.getString(R.string.item_desc);
                uq.j_2.h(title, "getString(R.string.item_desc)");
                companion4.getClass();
                // The screen is registered under the key product_description, and its factory
                // receives the product id, the description and the title in that order.
                router.forward(new FragmentScreen("product_description", new DescriptionFragmentFactory(productId, description, title)), true);
                break;
        }
    }
}
