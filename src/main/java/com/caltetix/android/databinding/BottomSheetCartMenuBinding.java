/*
 * Confirms that a cart menu bottom sheet contains its delete and move_to_favorites rows and
 * returns an empty binding. Both inflate overloads send the inflated bottom_sheet_cart_menu layout
 * through bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomSheetCartMenuBinding implements ViewBinding {


    public static BottomSheetCartMenuBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first missing view, whose ID stays in id
        // for the exception message.
        int id = R.id.delete;
        if ((LinearLayout) ViewFinder.find(view, R.id.delete) != null) {
            id = R.id.move_to_favorites;
            if ((LinearLayout) ViewFinder.find(view, R.id.move_to_favorites) != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                return new BottomSheetCartMenuBinding();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static BottomSheetCartMenuBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    public static BottomSheetCartMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_cart_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
