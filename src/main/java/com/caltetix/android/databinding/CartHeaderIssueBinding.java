/*
 * Binds the cart issue header and requires five children: changed_items_list, close_error_button,
 * orders_image, orders_text_view and show_button. Only the list, the close button, the show button
 * and the root are kept on the binding. orders_image and orders_text_view are checked but not
 * stored. The inflate overloads inflate cart_header_issue and finish in bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartHeaderIssueBinding implements ViewBinding {


    /**
     * Root view passed to bind, stored as a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * List found under R.id.changed_items_list, non-null when the binding comes from bind.
     */
    public final RecyclerView changedItemsList;

    /**
     * Button found under R.id.close_error_button.
     */
    public final ImageButton closeErrorButton;

    /**
     * Button found under R.id.show_button.
     */
    public final AppCompatButton showButton;

    /**
     * Stores the views as given without checks; bind guarantees they are non-null before calling
     * it.
     */
    public CartHeaderIssueBinding(ConstraintLayout rootLayout, RecyclerView changedItemsList, ImageButton closeErrorButton, AppCompatButton showButton) {
        this.rootLayout = rootLayout;
        this.changedItemsList = changedItemsList;
        this.closeErrorButton = closeErrorButton;
        this.showButton = showButton;
    }

    public static CartHeaderIssueBinding bind(View view) {
        // Lookups run in the order changed_items_list, close_error_button, orders_image,
        // orders_text_view, show_button; a layout missing only orders_text_view fails with that
        // name even though it is not kept.
        int id = R.id.changed_items_list;
        RecyclerView changedItemsList = (RecyclerView) ViewFinder.find(view, R.id.changed_items_list);
        if (changedItemsList != null) {
            id = R.id.close_error_button;
            ImageButton closeErrorButton = (ImageButton) ViewFinder.find(view, R.id.close_error_button);
            if (closeErrorButton != null) {
                id = R.id.orders_image;
                if ((ImageView) ViewFinder.find(view, R.id.orders_image) != null) {
                    id = R.id.orders_text_view;
                    if ((TextView) ViewFinder.find(view, R.id.orders_text_view) != null) {
                        id = R.id.show_button;
                        AppCompatButton showButton = (AppCompatButton) ViewFinder.find(view, R.id.show_button);
                        if (showButton != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // are found, so a root of another type throws ClassCastException at
                            // this point.
                            return new CartHeaderIssueBinding((ConstraintLayout) view, changedItemsList, closeErrorButton, showButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static CartHeaderIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartHeaderIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only on request; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.cart_header_issue, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
