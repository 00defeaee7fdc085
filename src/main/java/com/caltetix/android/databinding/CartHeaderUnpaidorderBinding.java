/*
 * Wraps the cart_header_unpaidorder layout and exposes its root, the close_orders AppCompatButton,
 * the close_orders_button ImageButton and the orders_text TextView. bind requires five IDs,
 * checked in order: close_orders, close_orders_button, orders_image, orders_text and
 * orders_text_view, and stops at the first absent one. CartLayoutBinding builds one for its
 * unpaid_header include.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartHeaderUnpaidorderBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton closeOrders;

  /**
   * Distinct from closeOrders: that one is an AppCompatButton under close_orders, this one an
   * ImageButton under close_orders_button.
   */
  @NonNull
  public final ImageButton closeOrdersButton;

  /**
   * Taken from orders_text, not from the separate orders_text_view that bind also requires.
   */
  @NonNull
  public final TextView ordersText;

  public CartHeaderUnpaidorderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton closeOrders, @NonNull ImageButton closeOrdersButton,
      @NonNull TextView ordersText) {
    this.root = root;
    this.closeOrders = closeOrders;
    this.closeOrdersButton = closeOrdersButton;
    this.ordersText = ordersText;
  }

  @NonNull
  public static CartHeaderUnpaidorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartHeaderUnpaidorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after the
    // inflated root is fixed as bind's input.
    View root = inflater.inflate(R.layout.cart_header_unpaidorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHeaderUnpaidorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_orders;
      AppCompatButton closeOrders = ViewFinder.findView(rootView, id);
      if (closeOrders == null) {
        break missingId;
      }

      id = R.id.close_orders_button;
      ImageButton closeOrdersButton = ViewFinder.findView(rootView, id);
      if (closeOrdersButton == null) {
        break missingId;
      }

      id = R.id.orders_image;
      ImageView ordersImage = ViewFinder.findView(rootView, id);
      if (ordersImage == null) {
        break missingId;
      }

      id = R.id.orders_text;
      TextView ordersText = ViewFinder.findView(rootView, id);
      if (ordersText == null) {
        break missingId;
      }

      // The last check, so a layout missing both orders_image and orders_text_view is reported
      // under orders_image, the earlier one.
      id = R.id.orders_text_view;
      TextView ordersTextView = ViewFinder.findView(rootView, id);
      if (ordersTextView == null) {
        break missingId;
      }

      return new CartHeaderUnpaidorderBinding((ConstraintLayout) rootView, closeOrders,
          closeOrdersButton, ordersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
