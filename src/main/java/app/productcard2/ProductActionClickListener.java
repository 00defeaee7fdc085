/*
 * Handles three product-card buttons with one listener, and the action code given at construction
 * picks the branch in onClick. Code 0 adds the selected sku: it records a count of 1 in the view
 * model's cartSkuCounts, updates the cart controller and launches AddToCartCoroutine. Code 1 opens
 * the seller's shop screen when a shop link exists. Any other code opens login with request code
 * 2. Every value read or written lives on the fragment or its view model.
 */
package app.productcard2;

import android.view.View;

import app.base2.BaseActivity;
import app.cart.model2.CartItem;
import app.fragments.Screens;
import logging.Logger;
import app.mapping.ProductCardMapperKt;
import app.navigation3.AppRouter;
import ru.mivevik.api.model.seller.Seller;
import ru.mivevik.domain.product.ProductCardPayloadData;
import ru.mivevik.domain.product.ProductSku;
import util3.ViewFinder;

import uz.uzum.app.R;

public final class ProductActionClickListener implements View.OnClickListener {
    public final int action;
    public final ProductCardFragment fragment;

    public ProductActionClickListener(ProductCardFragment productCardFragment, int action) {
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
                fragment.updateCharacteristicColors();
                // While fragment.isAddingToCart is set, the click only shows the fragment's
                // unavailable snackbar and skips the whole add path.
                if (fragment.isAddingToCart) {
                    fragment.showUnavailableSnackbar();
                } else {
                    try {
                        ProductCardPayloadData productCardPayloadData = fragment.getViewModel().productData;
                        // With no product data loaded this branch does nothing more. Any exception
                        // thrown by the steps inside is logged with the cart map and sku id, and a
                        // generic error message is shown.
                        if (productCardPayloadData != null) {
                            // isPromoOnly is set before the sku lookup, so it stays true even if a
                            // later step throws.
                            fragment.isPromoOnly = true;
                            // The selected sku is copied from the view model's sku handler onto
                            // the fragment. Later reads, including the error log in the catch, use
                            // this copy.
                            fragment.selectedSku = fragment.getViewModel().getSkuHandler().getSelectedSku();
                            ProductSku productSku = fragment.selectedSku;
                            uq.j_2.f(productSku);
                            int skuId = productSku.getId();
                            ProductSku productSku2 = fragment.selectedSku;
                            if (productSku2 != null) {
                                // The local count for this sku id is set to 1, replacing any
                                // earlier count for the same id. ProductShareClickListener later
                                // raises this entry from here.
                                fragment.getViewModel().cartSkuCounts.put(Integer.valueOf(productSku2.getId()), 1);
                            }
                            ProductCardUiBridge productCardUiBridge = fragment.cartController;
                            if (productCardUiBridge != null) {
                                // When a cart controller exists, showBrand receives the
                                // cart_has_n_items text formatted with 1.
                                String cartText = fragment.getString(R.string.cart_has_n_items, 1);
                                uq.j_2.h(cartText, "getString(R.string.cart_has_n_items, 1)");
                                productCardUiBridge.showBrand(cartText);
                            }
                            ProductCardViewModel viewModel = fragment.getViewModel();
                            CartItem skuFromCard = ProductCardMapperKt.toSkuFromCard(productCardPayloadData, skuId, 1);
                            viewModel.getClass();
                            // The lambda passed to ViewFinder.launch captures the view model and
                            // the CartItem built from the product data, the sku id and 1. It runs
                            // AddToCartCoroutine with the continuation it is given.
                            ViewFinder.launch(viewModel, (scope, continuation) -> new AddToCartCoroutine(viewModel, skuFromCard).invoke(continuation));
                            // Without a cart controller the branch ends here. Otherwise the
                            // controller shows progress when the collapsed go-to-cart button is
                            // visible, and the skeleton when it is not.
                            if (productCardUiBridge == null) {
                                break;
                            } else if (fragment.getBinding().customPriceButtonsLayout.getGoToCartScreenCollapsedButtonVisibility()) {
                                productCardUiBridge.showProgress();
                                break;
                            } else {
                                productCardUiBridge.showSkeleton();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        ProductSku failedSku = fragment.selectedSku;
                        // The log message holds the whole cartSkuCounts map and the fragment's
                        // stored sku id, or null when no sku was stored before the failure.
                        Logger.INSTANCE.e(new Exception("reason map ->" + fragment.getViewModel().cartSkuCounts + " and id -> " + (failedSku != null ? Integer.valueOf(failedSku.getId()) : null), e));
                        BaseActivity navigationActivity = fragment.getNavigationActivity();
                        String message = fragment.getString(R.string.something_went_wrong);
                        uq.j_2.h(message, "getString(R.string.something_went_wrong)");
                        BaseActivity.showMessage(navigationActivity, message);
                    }
                }
                break;
            case 1:
                ProductCardFragment.Companion companion2 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                // The shop link comes from the product data's seller. A missing product, seller or
                // link leaves it null, and the click then does nothing.
                ProductCardPayloadData productCardPayloadData2 = fragment.getViewModel().productData;
                String shopLink = null;
                if (productCardPayloadData2 != null) {
                    Seller seller = productCardPayloadData2.getSeller();
                    if (seller != null) {
                        shopLink = seller.getLink();
                    }
                }
                if (shopLink != null) {
                    AppRouter router = fragment.getNavigationActivity().getRouter();
                    router.forward(Screens.INSTANCE.shopScreen(shopLink), true);
                    break;
                }
                break;
            default:
                ProductCardFragment.Companion companion3 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                // Login is opened with request code 2 here, while ProductReviewClickListener asks
                // for login with code 1.
                fragment.openLoginForResult(2);
                break;
        }
    }
}
