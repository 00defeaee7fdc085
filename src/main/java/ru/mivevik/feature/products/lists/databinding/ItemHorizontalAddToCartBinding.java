/*
 * Binds the item_horizontal_add_to_cart layout, whose views are inflated straight into a parent
 * the caller supplies, and exposes the add-to-cart button, favorite icon and promo text. inflate
 * requires the parent, inflates into it and passes the parent itself to bind. bind checks fourteen
 * ids in a fixed order and builds the binding only when every one resolves. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ItemHorizontalAddToCartBinding implements ViewBinding {
    public final AddToCartButton addToCartButton;

    public final AppCompatImageView favorite;

    public final AppCompatTextView promo;

    public ItemHorizontalAddToCartBinding(AddToCartButton addToCartButton,
            LinearLayout blur, AppCompatImageView favorite,
            AppCompatTextView fullPrice, AppCompatImageView image,
            AppCompatTextView promo, AppCompatTextView rating,
            ImageView ratingImageView, AppCompatTextView sellPrice,
            AppCompatTextView title) {
        this.addToCartButton = addToCartButton;
        this.favorite = favorite;
        this.promo = promo;
    }

    /**
     * The parent is mandatory: the layout's views are added to it, and it is the view that bind
     * searches.
     */
    public static ItemHorizontalAddToCartBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails fast with the message parent before any inflation, so a null parent never reaches
        // LayoutInflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated into the parent, which then serves as the root.
        inflater.inflate(R.layout.item_horizontal_add_to_cart, parent);
        // bind receives the parent rather than the value returned by inflate, so every lookup
        // starts from the parent.
        return bind(parent);
    }

    public static ItemHorizontalAddToCartBinding bind(View rootView) {
        int id;
        // Fourteen lookups are nested so that each runs only after the previous one succeeded. id
        // is updated before each, so the first null exits the labeled block with id naming that
        // view. Example: with no rating view, id is R.id.rating at the throw.
        missingId: {
            id = R.id.add_to_cart;
            AddToCartButton addToCartButton = (AddToCartButton) ViewFinder.findViewById(rootView, id);
            if (addToCartButton != null) {
                id = R.id.blur;
                // blur must be a LinearLayout here. If the view with this id is of another class,
                // the cast throws ClassCastException instead of reaching the missing-view message.
                LinearLayout blur = (LinearLayout) ViewFinder.findViewById(rootView, id);
                if (blur != null) {
                    id = R.id.content_container;
                    // content_container, image_blur, image_container and rating_layout must exist
                    // for binding to succeed, but they are not passed to the constructor.
                    ConstraintLayout contentContainer = (ConstraintLayout) ViewFinder.findViewById(rootView, id);
                    if (contentContainer != null) {
                        id = R.id.favorite;
                        AppCompatImageView favorite = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
                        if (favorite != null) {
                            id = R.id.full_price;
                            AppCompatTextView fullPrice = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
                            if (fullPrice != null) {
                                id = R.id.image;
                                AppCompatImageView image = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
                                if (image != null) {
                                    id = R.id.image_blur;
                                    AppCompatImageView imageBlur = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
                                    if (imageBlur != null) {
                                        id = R.id.image_container;
                                        FrameLayout imageContainer = (FrameLayout) ViewFinder.findViewById(rootView, id);
                                        if (imageContainer != null) {
                                            id = R.id.promo;
                                            AppCompatTextView promo = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
                                            if (promo != null) {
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
                                                                    // Reached only when all fourteen views were found.
                                                                    // The ten arguments follow the constructor's
                                                                    // parameter order, which matches lookup order with
                                                                    // the four check-only views left out.
                                                                    return new ItemHorizontalAddToCartBinding(addToCartButton, blur, favorite, fullPrice, image, promo, rating, ratingImageView, sellPrice, title);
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
                // The first lookup failed, so id still holds R.id.add_to_cart.
                break missingId;
            }
            // Any later failure falls out of its if and lands here with id already set to the
            // missing view.
            break missingId;
        }
        // Resolves the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
