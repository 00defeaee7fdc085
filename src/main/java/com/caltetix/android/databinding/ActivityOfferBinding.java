/*
 * Checks that an inflated activity_offer tree holds seven views of the expected types, among them
 * a back button, a category recycler and a ConstraintLayout toolbar. When all are found it returns
 * a binding with no fields. Both inflate overloads pass the new root to bind. bind runs the
 * lookups in a fixed order and reports the first id that is missing.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityOfferBinding implements a_2 {
    /**
     * No views are stored, so instances carry no state and the result of bind only confirms that
     * the layout matched.
     */
    public ActivityOfferBinding() {
    }

    @NonNull
    public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind; when attachToParent
        // is true the manual addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfferBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup and read after a break; keep each assignment paired
        // with its lookup so the error names the right view.
        missingId: {
            id = R.id.back_button;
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

            // The progress bar here comes from the id progressBar1, and the toolbar below must be
            // a ConstraintLayout; a view of another type under either id throws
            // ClassCastException.
            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ActivityOfferBinding();
        }
        // Example: if back_button through no_content are found but progressBar1 is absent, id is
        // R.id.progressBar1 at the break and the exception message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
