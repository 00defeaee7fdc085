/*
 * Binds the cart minimum-sum header and requires min_sum_image, min_sum_text and min_sum_title.
 * The root and the two text views are kept on the binding; the image is checked but not stored.
 * The inflate overloads inflate cart_header_min_sum and end in bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartHeaderMinSumBinding implements ViewBinding {


    /**
     * Root view passed to bind, stored as a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Text view found under R.id.min_sum_text.
     */
    public final TextView minSumText;

    /**
     * Text view found under R.id.min_sum_title.
     */
    public final TextView minSumTitle;

    /**
     * Assigns the views without checks; bind verifies them first.
     */
    public CartHeaderMinSumBinding(ConstraintLayout rootLayout, TextView minSumText, TextView minSumTitle) {
        this.rootLayout = rootLayout;
        this.minSumText = minSumText;
        this.minSumTitle = minSumTitle;
    }

    public static CartHeaderMinSumBinding bind(View view) {
        // The image is checked first, so a layout without min_sum_image fails before either text
        // view is looked up.
        int id = R.id.min_sum_image;
        if ((ImageView) ViewFinder.find(view, R.id.min_sum_image) != null) {
            id = R.id.min_sum_text;
            TextView minSumText = (TextView) ViewFinder.find(view, R.id.min_sum_text);
            if (minSumText != null) {
                id = R.id.min_sum_title;
                TextView minSumTitle = (TextView) ViewFinder.find(view, R.id.min_sum_title);
                if (minSumTitle != null) {
                    // The root cast happens only after all three children are found, so a
                    // non-ConstraintLayout root throws ClassCastException here.
                    return new CartHeaderMinSumBinding((ConstraintLayout) view, minSumText, minSumTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static CartHeaderMinSumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartHeaderMinSumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is separate from inflation and needs a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.cart_header_min_sum, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
