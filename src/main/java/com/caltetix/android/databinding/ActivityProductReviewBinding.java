/*
 * Checks that an inflated activity_product_review tree holds a header text, a progress bar, a
 * review recycler, a close button and a header row, in that order. When all five are present it
 * returns a binding that stores none of them. Both inflate overloads end in bind. The first id
 * that cannot be found is named in a NullPointerException, and later ids are not checked.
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

public final class ActivityProductReviewBinding implements a_2 {
    /**
     * No fields, so every instance is equivalent; the views must be found again from the root if a
     * caller needs them.
     */
    public ActivityProductReviewBinding() {
    }

    @NonNull
    public static ActivityProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root; when
        // attachToParent is true, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_product_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductReviewBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup and read after a break, so it always names the
        // lookup that failed.
        missingId: {
            id = R.id.header;
            TextView header = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.review_recycler;
            RecyclerView reviewRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (reviewRecycler == null) {
                break missingId;
            }

            id = R.id.reviews_close_button;
            // The close button must be an ImageButton and the header row below a LinearLayout; a
            // view of another type throws ClassCastException instead of the missing-view error.
            ImageButton reviewsCloseButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (reviewsCloseButton == null) {
                break missingId;
            }

            id = R.id.webview_header;
            LinearLayout webviewHeader = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (webviewHeader == null) {
                break missingId;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ActivityProductReviewBinding();
        }
        // Example: if header and progressBar1 are found but review_recycler is missing, id is
        // R.id.review_recycler and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
