/*
 * Serves two product-card buttons, and the behaviour depends on which constructor built the
 * listener. The favourite branch swaps the favourite button for the unfavourite one and pulses the
 * unfavourite button with a scale animation. When product data is loaded, that branch also
 * launches AddToFavoritesCoroutine on the view model. The other branch asks the fragment to show
 * its promotion banner with the binding's promo image.
 */
package app.productcard2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.caltetix.android.databinding.FragmentProductCardNewBinding;

import ru.mivevik.domain.product.ProductCardPayloadData;
import util3.ViewFinder;

public final class ProductFavoriteClickListener implements View.OnClickListener {
    /**
     * The value is 0 or 1 and is set only by the choice of constructor: binding first gives 0,
     * fragment first gives 1.
     */
    public final int action;
    public final FragmentProductCardNewBinding binding;
    public final ProductCardFragment fragment;

    /**
     * This binding-first constructor selects the favourite branch, action 0.
     */
    public ProductFavoriteClickListener(FragmentProductCardNewBinding fragmentProductCardNewBinding, ProductCardFragment productCardFragment) {
        this.action = 0;
        this.binding = fragmentProductCardNewBinding;
        this.fragment = productCardFragment;
    }

    /**
     * This fragment-first constructor selects the promotion banner branch, action 1. The two
     * overloads differ only in the order of their parameters.
     */
    public ProductFavoriteClickListener(ProductCardFragment productCardFragment, FragmentProductCardNewBinding fragmentProductCardNewBinding) {
        this.action = 1;
        this.fragment = productCardFragment;
        this.binding = fragmentProductCardNewBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int action = this.action;
        ProductCardFragment fragment = this.fragment;
        FragmentProductCardNewBinding binding = this.binding;
        switch (action) {
            case 0:
                ProductCardFragment.Companion companion = ProductCardFragment.Companion;
                uq.j_2.i(binding, "$this_with");
                uq.j_2.i(fragment, "this$0");
                View productFavoriteButton = binding.productFavoriteButton;
                uq.j_2.h(productFavoriteButton, "productFavoriteButton");
                // The values 8 and 0 are View.GONE and View.VISIBLE. The buttons are swapped even
                // when product data is null and no coroutine is started.
                productFavoriteButton.setVisibility(8);
                View productUnfavoriteButton = binding.productUnfavoriteButton;
                uq.j_2.h(productUnfavoriteButton, "productUnfavoriteButton");
                productUnfavoriteButton.setVisibility(0);
                ObjectAnimator objectAnimatorScaleXEnlarge = ObjectAnimator.ofFloat(productUnfavoriteButton, "scaleX", 1.6f);
                objectAnimatorScaleXEnlarge.setDuration(200L);
                ObjectAnimator objectAnimatorScaleYEnlarge = ObjectAnimator.ofFloat(productUnfavoriteButton, "scaleY", 1.6f);
                objectAnimatorScaleYEnlarge.setDuration(200L);
                ObjectAnimator objectAnimatorScaleXReset = ObjectAnimator.ofFloat(productUnfavoriteButton, "scaleX", 1.0f);
                objectAnimatorScaleXReset.setDuration(200L);
                ObjectAnimator objectAnimatorScaleYReset = ObjectAnimator.ofFloat(productUnfavoriteButton, "scaleY", 1.0f);
                objectAnimatorScaleYReset.setDuration(200L);
                AnimatorSet animatorSet = new AnimatorSet();
                // Both axes grow to 1.6 together over 200 ms, then both return to 1.0 over another
                // 200 ms, so the pulse lasts about 400 ms.
                animatorSet.play(objectAnimatorScaleXEnlarge).with(objectAnimatorScaleYEnlarge).before(objectAnimatorScaleXReset).before(objectAnimatorScaleYReset);
                animatorSet.start();
                ProductCardViewModel viewModel = fragment.getViewModel();
                ProductCardPayloadData productCardPayloadData = viewModel.productData;
                if (productCardPayloadData != null) {
                    // The lambda captures the product data and the view model. With no product
                    // data loaded, nothing is launched.
                    ViewFinder.launch(viewModel, (scope, continuation) -> new AddToFavoritesCoroutine(productCardPayloadData, viewModel).invoke(continuation));
                    gq.m_2 unit = gq.m_2.a;
                }
                break;
            default:
                ProductCardFragment.Companion companion2 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                uq.j_2.i(binding, "$this_with");
                // The banner call receives null as its first argument and the binding's promo
                // image view as its second.
                fragment.showPromotionBanner(null, binding.promoImage);
                break;
        }
    }
}
