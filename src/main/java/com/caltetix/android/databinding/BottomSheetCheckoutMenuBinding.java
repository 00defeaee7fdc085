/*
 * Inflates the bottom_sheet_checkout_menu layout, or takes an existing view, and confirms that its
 * one required child, parent_layout, is present before returning an empty binding.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomSheetCheckoutMenuBinding implements ViewBinding {


    public static BottomSheetCheckoutMenuBinding bind(View view) {
        int id = R.id.parent_layout;
        if ((LinearLayout) ViewFinder.find(view, R.id.parent_layout) != null) {
            NestedScrollView rootView = (NestedScrollView) view;
            return new BottomSheetCheckoutMenuBinding();
        }
        // Reached only when parent_layout is missing, so the message always names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static BottomSheetCheckoutMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetCheckoutMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the view is added
        // afterwards with addView, so parent must not be null in that case.
        View view = inflater.inflate(R.layout.bottom_sheet_checkout_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
