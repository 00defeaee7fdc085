/*
 * Serves three product-card buttons through one listener, branching on the action code given at
 * construction. Code 0 opens the cart. Code 1 calls the fragment's fullscreen setter with the
 * vertical-photo choice. Any other code starts ProductSubscriptionActivity for result. When no sku
 * has stock, every sku id is sent; otherwise only the selected sku id is sent.
 */
package app.productcard2;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.checkout.CharacteristicSelector;
import ru.mivevik.domain.product.ProductSku;
import ru.mivevik.ui.subscription.ProductSubscriptionActivity;

public final class ProductSubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final ProductCardFragment fragment;

    public ProductSubscriptionClickListener(ProductCardFragment productCardFragment, int action) {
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
                // Unlike the back branch in ProductDescriptionClickListener, this branch always
                // calls setFullscreenMode and never exits the screen.
                fragment.setFullscreenMode(fragment.hasVerticalPhoto ? -1 : -2, false);
                break;
            default:
                ProductCardFragment.Companion companion3 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                CharacteristicSelector skuHandler = fragment.getViewModel().getSkuHandler();
                List<ProductSku> list = skuHandler.getSkus();
                ArrayList skuIds = null;
                try {
                    // The total is the sum of every sku's available amount, so amounts 0, 2 and 0
                    // give 2 and only the selected id is sent. A null sku list leaves the total at
                    // 0.
                    int totalAvailable = 0;
                    if (list != null) {
                        Iterator<ProductSku> it = list.iterator();
                        int sum = 0;
                        while (it.hasNext()) {
                            sum += it.next().getAvailableAmount();
                        }
                        totalAvailable = sum;
                    }
                    // With nothing in stock the subscription covers every sku, otherwise only the selected one
                    if (totalAvailable == 0) {
                        skuIds = new ArrayList();
                        // The iteration runs over the same list that was summed, so a null list
                        // throws here and lands in the catch.
                        Iterator skuIterator = list.iterator();
                        while (skuIterator.hasNext()) {
                            skuIds.add(Integer.valueOf(((ProductSku) skuIterator.next()).getId()));
                        }
                    } else {
                        skuIds = at.d_2.f0(new Integer[]{skuHandler.getSelectedSkuId()});
                    }
                    int defaultCode = ProductSubscriptionActivity.DEFAULT_VALUE;
                    // The activity starts for result with request code 0, receiving the sku id
                    // list, the product id and null as its last argument.
                    fragment.startActivityForResult(ProductSubscriptionActivity.SubscriptionIntentBuilder.INSTANCE.createIntent(fragment.requireContext(), skuIds, fragment.getViewModel().productId, null), 0);
                    break;
                } catch (Exception e) {
                    // Any exception while building the ids or starting the activity ends the click
                    // without opening the screen or showing a message.
                    break;
                }
        }
    }
}
