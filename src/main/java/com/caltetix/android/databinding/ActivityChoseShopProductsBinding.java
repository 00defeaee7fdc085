/*
 * Builds a typed holder for the views of the activity_chose_shop_products layout, either by
 * inflating that layout or by checking a view tree that is already inflated. Both inflate
 * overloads end in bind. bind looks up seven ids in a fixed order and throws on the first one it
 * cannot find. Only the recycler, the empty-state text, the progress bar and the toolbar are kept
 * as public final fields.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityChoseShopProductsBinding implements a_2 {
    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final TextView noContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Only bind calls this in the code shown, and bind passes views it has already checked for
     * null.
     */
    public ActivityChoseShopProductsBinding(@NonNull RecyclerView categoryRecycler,
            @NonNull TextView noContent, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout toolbar) {
        this.categoryRecycler = categoryRecycler;
        this.noContent = noContent;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityChoseShopProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoseShopProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent;
        // the parent only supplies layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_chose_shop_products, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because addView is called on
        // it directly; the one-argument overload passes null with false and never reaches this.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoseShopProductsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the id just tried, so
        // the code after the block can name it; the return is reached only when all seven lookups
        // succeed.
        missingId: {
            id = R.id.back_button;
            // Each cast assumes the view under that id has the stated type; a view of another type
            // throws ClassCastException instead of the missing-view error.
            ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.category_recycler;
            RecyclerView categoryRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (categoryRecycler == null) {
                break missingId;
            }

            id = R.id.filter;
            ImageButton filter = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.no_content;
            TextView noContent = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (noContent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ActivityChoseShopProductsBinding(categoryRecycler, noContent, progressBar,
                    toolbar);
        }
        // Example: if back_button and category_recycler are found but filter is not, id is
        // R.id.filter at the break and the message ends with its resource name, which has the
        // package:id/filter form; only the first absent id in the order above is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
