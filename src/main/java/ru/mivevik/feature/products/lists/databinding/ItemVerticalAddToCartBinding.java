/*
 * Binds the item_vertical_add_to_cart layout, inflated directly into a required parent, and
 * exposes thirteen of its views plus the root. inflate rejects a null parent, inflates into it and
 * hands the parent to bind, so the stored rootView is that parent. bind checks sixteen ids in a
 * fixed order and constructs the binding only when every one resolves. Otherwise it throws a
 * NullPointerException that carries the resource name of the first id not found.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

import binding.ViewBinding;

import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton;
import ru.mivevik.ui.components.BadgeView;
import ru.mivevik.ui.components.IndicatorDotView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ItemVerticalAddToCartBinding implements ViewBinding {
    public final AddToCartButton addToCartButton;

    public final ComposeView badges;

    /**
     * Filled from R.id.custom_indicator_layout, not from an id that matches the field name.
     */
    public final IndicatorDotView indicatorLayout;

    public final AppCompatImageView favorite;

    public final AppCompatTextView fullPrice;

    public final AppCompatTextView futurePrice;

    public final FrameLayout imageContainer;

    public final ViewPager imageViewPager;

    public final BadgeView installmentBadge;

    public final AppCompatTextView rating;

    public final ImageView ratingImageView;

    public final AppCompatTextView sellPrice;

    public final AppCompatTextView title;

    /**
     * Holds whatever view bind was given. After inflate(inflater, parent) this is the parent
     * ViewGroup, not a view created from the layout.
     */
    public final View rootView;

    /**
     * Stores each reference as given. bind passes only views it has found, but the constructor
     * itself checks nothing.
     */
    public ItemVerticalAddToCartBinding(View rootView,
            AddToCartButton addToCartButton, ComposeView badges,
            IndicatorDotView indicatorLayout, AppCompatImageView favorite,
            AppCompatTextView fullPrice, AppCompatTextView futurePrice,
            FrameLayout imageContainer, ViewPager imageViewPager,
            BadgeView installmentBadge, AppCompatTextView rating,
            ImageView ratingImageView, AppCompatTextView sellPrice,
            AppCompatTextView title) {
        this.rootView = rootView;
        this.addToCartButton = addToCartButton;
        this.badges = badges;
        this.indicatorLayout = indicatorLayout;
        this.favorite = favorite;
        this.fullPrice = fullPrice;
        this.futurePrice = futurePrice;
        this.imageContainer = imageContainer;
        this.imageViewPager = imageViewPager;
        this.installmentBadge = installmentBadge;
        this.rating = rating;
        this.ratingImageView = ratingImageView;
        this.sellPrice = sellPrice;
        this.title = title;
    }

    /**
     * The parent is mandatory because the layout's views are inflated into it, and it then becomes
     * rootView.
     */
    public static ItemVerticalAddToCartBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // Thrown before any inflation, with the message parent.
            throw new NullPointerException("parent");
        }
        // The layout is inflated into the parent, which then serves as the root.
        inflater.inflate(R.layout.item_vertical_add_to_cart, parent);
        // Passing the parent makes it the binding's rootView and the starting point of every
        // lookup.
        return bind(parent);
    }

    public static ItemVerticalAddToCartBinding bind(View rootView) {
        int id;
        // There are sixteen nested lookups, and id is assigned before each, so the first null
        // leaves this labeled block with id naming that view. Example: if future_price is absent,
        // lookups stop right after full_price succeeds and the message names R.id.future_price.
        missingId: {
            id = R.id.add_to_cart;
            AddToCartButton addToCartButton = (AddToCartButton) ViewFinder.findViewById(rootView, id);
            if (addToCartButton != null) {
                id = R.id.badges;
                ComposeView badges = (ComposeView) ViewFinder.findViewById(rootView, id);
                if (badges != null) {
                    id = R.id.blur;
                    // Here blur is cast to FrameLayout, and a view of another class under this id
                    // throws ClassCastException rather than the missing-view exception. blur,
                    // image_blur and rating_layout are required but not kept.
                    FrameLayout blur = (FrameLayout) ViewFinder.findViewById(rootView, id);
                    if (blur != null) {
                        id = R.id.custom_indicator_layout;
                        IndicatorDotView indicatorLayout = (IndicatorDotView) ViewFinder.findViewById(rootView, id);
                        if (indicatorLayout != null) {
                            id = R.id.favorite;
                            AppCompatImageView favorite = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
                            if (favorite != null) {
                                id = R.id.full_price;
                                AppCompatTextView fullPrice = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
                                if (fullPrice != null) {
                                    id = R.id.future_price;
                                    AppCompatTextView futurePrice = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
                                    if (futurePrice != null) {
                                        id = R.id.image_blur;
                                        AppCompatImageView imageBlur = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
                                        if (imageBlur != null) {
                                            id = R.id.image_container;
                                            FrameLayout imageContainer = (FrameLayout) ViewFinder.findViewById(rootView, id);
                                            if (imageContainer != null) {
                                                id = R.id.image_view_pager;
                                                ViewPager imageViewPager = (ViewPager) ViewFinder.findViewById(rootView, id);
                                                if (imageViewPager != null) {
                                                    id = R.id.installment_badge;
                                                    // BadgeView and IndicatorDotView are app components,
                                                    // so these casts require the layout to declare those
                                                    // classes or subclasses of them under these ids.
                                                    BadgeView installmentBadge = (BadgeView) ViewFinder.findViewById(rootView, id);
                                                    if (installmentBadge != null) {
                                                        id = R.id.rating;
                                                        AppCompatTextView rating = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
                                                        if (rating != null) {
                                                            id = R.id.rating_image_view;
                                                            ImageView ratingImageView = (ImageView) ViewFinder.findViewById(rootView, id);
                                                            if (ratingImageView != null) {
                                                                id = R.id.rating_layout;
                                                                LinearLayout ratingLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
                                                                if (ratingLayout != null) {
                                                                    id = R.id.sell_price;
                                                                    AppCompatTextView sellPrice = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
                                                                    if (sellPrice != null) {
                                                                        id = R.id.title;
                                                                        AppCompatTextView title = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
                                                                        if (title != null) {
                                                                            // Reached only when all sixteen views resolved.
                                                                            // rootView is passed through unchanged as the first
                                                                            // argument, followed by the thirteen kept views in
                                                                            // lookup order.
                                                                            return new ItemVerticalAddToCartBinding(rootView, addToCartButton, badges, indicatorLayout, favorite, fullPrice, futurePrice, imageContainer, imageViewPager, installmentBadge, rating, ratingImageView, sellPrice, title);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The very first lookup failed, so id is R.id.add_to_cart.
                break missingId;
            }
            // Every later failure falls through its if to this break, with id already pointing at
            // the missing view.
            break missingId;
        }
        // getResourceName maps the numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
