/*
 * Checks that a cart-amount bottom sheet has five required child views: amount, bottom_sheet,
 * coordinator, minus_sign and plus_sign. It returns a binding that keeps no references to them.
 * Both inflate overloads build the view from bottom_sheet_cart_amount and hand it to bind, so
 * every entry point ends in the same check.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomSheetCartAmountBinding implements ViewBinding {


    public static BottomSheetCartAmountBinding bind(View view) {
        // id always holds the ID currently being looked up, so a failed lookup reports exactly
        // that view; for example, if amount is found but bottom_sheet is not, the message names
        // bottom_sheet.
        int id = R.id.amount;
        if ((TextView) ViewFinder.find(view, R.id.amount) != null) {
            id = R.id.bottom_sheet;
            if ((LinearLayout) ViewFinder.find(view, R.id.bottom_sheet) != null) {
                id = R.id.coordinator;
                if ((CircularRevealCoordinatorLayout) ViewFinder.find(view, R.id.coordinator) != null) {
                    id = R.id.minus_sign;
                    if ((ImageButton) ViewFinder.find(view, R.id.minus_sign) != null) {
                        id = R.id.plus_sign;
                        if ((ImageButton) ViewFinder.find(view, R.id.plus_sign) != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            return new BottomSheetCartAmountBinding();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static BottomSheetCartAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetCartAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so parent only supplies layout parameters; attaching
        // is then done by addView, which needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.bottom_sheet_cart_amount, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
