/*
 * Validates the order-item layout by looking up thirteen required children in a fixed order and
 * returns a binding with no view references. The two inflate overloads inflate
 * cabinet_recycler_item_view_order and pass it through the same check. Any missing child ends the
 * chain with an exception naming that child's resource.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CabinetRecyclerItemViewOrderBinding implements ViewBinding {


    public static CabinetRecyclerItemViewOrderBinding bind(View view) {
        // Order of checks: cabinet_progress_bar, caret, constraintLayout_holder, hint, image,
        // image_1, image_2, image_3, items_amount_text, order, start, stat, title; each lookup
        // runs only if every earlier one returned non-null.
        int id = R.id.cabinet_progress_bar;
        if ((ProgressBar) ViewFinder.find(view, R.id.cabinet_progress_bar) != null) {
            id = R.id.caret;
            if ((ImageView) ViewFinder.find(view, R.id.caret) != null) {
                id = R.id.constraintLayout_holder;
                if ((ConstraintLayout) ViewFinder.find(view, R.id.constraintLayout_holder) != null) {
                    id = R.id.hint;
                    if ((TextView) ViewFinder.find(view, R.id.hint) != null) {
                        id = R.id.image;
                        // The four image children are checked one by one, so a layout with image
                        // and image_1 but no image_2 fails reporting image_2.
                        if ((ImageView) ViewFinder.find(view, R.id.image) != null) {
                            id = R.id.image_1;
                            if ((ImageView) ViewFinder.find(view, R.id.image_1) != null) {
                                id = R.id.image_2;
                                if ((ImageView) ViewFinder.find(view, R.id.image_2) != null) {
                                    id = R.id.image_3;
                                    if ((ImageView) ViewFinder.find(view, R.id.image_3) != null) {
                                        id = R.id.items_amount_text;
                                        if ((TextView) ViewFinder.find(view, R.id.items_amount_text) != null) {
                                            id = R.id.order;
                                            if ((TextView) ViewFinder.find(view, R.id.order) != null) {
                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                // The checks continue after order with start, stat
                                                // and title, keeping id in step so the exception
                                                // still names the right view.
                                                id = R.id.start;
                                                if ((ConstraintLayout) ViewFinder.find(view, R.id.start) != null) {
                                                    id = R.id.stat;
                                                    if ((TextView) ViewFinder.find(view, R.id.stat) != null) {
                                                        id = R.id.title;
                                                        if ((TextView) ViewFinder.find(view, R.id.title) != null) {
                                                            return new CabinetRecyclerItemViewOrderBinding();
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
        // id holds the first ID whose lookup returned null, so the message points to a single
        // missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static CabinetRecyclerItemViewOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CabinetRecyclerItemViewOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so attaching happens below only when requested; parent must be
        // non-null in that case.
        View view = inflater.inflate(R.layout.cabinet_recycler_item_view_order, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
