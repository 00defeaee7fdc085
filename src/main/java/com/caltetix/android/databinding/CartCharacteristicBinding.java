/*
 * Checks that a cart characteristic row layout has its char_title and char_value text views and
 * returns an empty binding. Both inflate overloads inflate cart_characteristic and end in bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartCharacteristicBinding implements ViewBinding {


    public static CartCharacteristicBinding bind(View view) {
        // The value is looked up only after the title is found; on failure id names whichever of
        // the two was missing.
        int id = R.id.char_title;
        if ((TextView) ViewFinder.find(view, R.id.char_title) != null) {
            id = R.id.char_value;
            if ((TextView) ViewFinder.find(view, R.id.char_value) != null) {
                LinearLayout rootLayout = (LinearLayout) view;
                return new CartCharacteristicBinding();
            }
        }
        // The message is built from the resource name of id, such as the full name of char_value
        // when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static CartCharacteristicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartCharacteristicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only if attachToParent is true, which requires
        // parent to be non-null.
        View view = inflater.inflate(R.layout.cart_characteristic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
