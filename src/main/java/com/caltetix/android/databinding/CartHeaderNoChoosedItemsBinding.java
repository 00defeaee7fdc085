/*
 * Wraps the cart_header_no_choosed_items layout: both inflate overloads build the view tree and
 * pass its root to bind. bind requires the no_progress and title views and a ConstraintLayout
 * root, then keeps only that root. CartLayoutBinding builds one of these for its no_choosed_item
 * include.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartHeaderNoChoosedItemsBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  public CartHeaderNoChoosedItemsBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  public static CartHeaderNoChoosedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartHeaderNoChoosedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent, while a
    // non-null parent still supplies layout params; the addView below then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_header_no_choosed_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHeaderNoChoosedItemsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the missing ID in it; with
    // no_progress found and title absent, the message names title.
    missingId: {
      id = R.id.no_progress;
      ImageView noProgress = ViewFinder.findView(rootView, id);
      if (noProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CartHeaderNoChoosedItemsBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
