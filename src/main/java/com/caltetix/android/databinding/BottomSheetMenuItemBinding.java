/*
 * Checks that a bottom sheet menu item layout has its item_button row and item_name text, then
 * returns a binding that holds no view references. The inflate overloads inflate
 * bottom_sheet_menu_item and go through the same check.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomSheetMenuItemBinding implements ViewBinding {


    public static BottomSheetMenuItemBinding bind(View view) {
        // The two lookups are nested so the second runs only if the first succeeds; id is left at
        // the failing ID for the message below.
        int id = R.id.item_button;
        if ((LinearLayout) ViewFinder.find(view, R.id.item_button) != null) {
            id = R.id.item_name;
            if ((TextView) ViewFinder.find(view, R.id.item_name) != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                return new BottomSheetMenuItemBinding();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static BottomSheetMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        View view = inflater.inflate(R.layout.bottom_sheet_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
