/*
 * Binds the layout_cart_upsale_offer layout into one object with typed fields. The layout has a
 * ConstraintLayout root holding an add-to-cart button, a close icon, an image, and full price,
 * price and product title texts. inflate builds the tree and delegates to bind, which checks seven
 * child ids one after another and fails on the first absent one. A title view must also exist even
 * though no field keeps it, and callers use the fields only after a successful return.
 */
package ru.mivevik.feature.cart.up.sale.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutCartUpsaleOfferBinding implements a_2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton addToCart;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView fullPrice;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView productTitle;

    /**
     * Fields are assigned straight from the arguments; nothing here checks them, so building a
     * binding without bind skips every presence check.
     */
    public LayoutCartUpsaleOfferBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton addToCart,
                                        @NonNull AppCompatImageView close, @NonNull AppCompatTextView fullPrice,
                                        @NonNull AppCompatImageView image, @NonNull AppCompatTextView price,
                                        @NonNull AppCompatTextView productTitle) {
        this.root = root;
        this.addToCart = addToCart;
        this.close = close;
        this.fullPrice = fullPrice;
        this.image = image;
        this.price = price;
        this.productTitle = productTitle;
    }

    @NonNull
    public static LayoutCartUpsaleOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCartUpsaleOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned view as the
        // layout root rather than the parent, so bind always receives the layout's own top view.
        View view = inflater.inflate(R.layout.layout_cart_upsale_offer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutCartUpsaleOfferBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.add_to_cart;
        AppCompatButton addToCart = ViewFinder.findChildViewById(view, R.id.add_to_cart);
        if (addToCart != null) {
            missingId = R.id.close;
            AppCompatImageView close = ViewFinder.findChildViewById(view, R.id.close);
            if (close != null) {
                missingId = R.id.fullPrice;
                AppCompatTextView fullPrice = ViewFinder.findChildViewById(view, R.id.fullPrice);
                if (fullPrice != null) {
                    missingId = R.id.image;
                    AppCompatImageView image = ViewFinder.findChildViewById(view, R.id.image);
                    if (image != null) {
                        missingId = R.id.price;
                        AppCompatTextView price = ViewFinder.findChildViewById(view, R.id.price);
                        if (price != null) {
                            missingId = R.id.product_title;
                            AppCompatTextView productTitle = ViewFinder.findChildViewById(view, R.id.product_title);
                            if (productTitle != null) {
                                // For example, if every other view is present but title is absent,
                                // missingId is R.id.title at the throw, so the message ends with
                                // that id's resource name in the package:type/entry form.
                                missingId = R.id.title;
                                // required by the layout but not kept as a field
                                AppCompatTextView title = ViewFinder.findChildViewById(view, R.id.title);
                                if (title != null) {
                                    // The cast to ConstraintLayout is made only after all seven
                                    // lookups pass, so a layout with the wrong root type fails
                                    // here with ClassCastException instead of the missing-view
                                    // error.
                                    return new LayoutCartUpsaleOfferBinding((ConstraintLayout) view, addToCart, close,
                                            fullPrice, image, price, productTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric id held in
        // missingId into a readable name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
