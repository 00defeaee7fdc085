/*
 * Validates a cart error item layout by checking for changed_value, linear, start_value and title
 * in that order and returns a binding holding no views. The inflate overloads inflate
 * cart_error_item and route it through bind.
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

public final class CartErrorItemBinding implements ViewBinding {


    public static CartErrorItemBinding bind(View view) {
        // Each nested check runs only when the previous lookup returned non-null; id is updated
        // before each lookup so the exception names the first missing view, for example
        // start_value when changed_value and linear exist but start_value does not.
        int id = R.id.changed_value;
        if ((TextView) ViewFinder.find(view, R.id.changed_value) != null) {
            id = R.id.linear;
            if ((LinearLayout) ViewFinder.find(view, R.id.linear) != null) {
                id = R.id.start_value;
                if ((TextView) ViewFinder.find(view, R.id.start_value) != null) {
                    id = R.id.title;
                    if ((TextView) ViewFinder.find(view, R.id.title) != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        return new CartErrorItemBinding();
                    }
                }
            }
        }
        // Thrown for the first absent child, with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static CartErrorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartErrorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters during inflation; attaching is done separately and
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.cart_error_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
