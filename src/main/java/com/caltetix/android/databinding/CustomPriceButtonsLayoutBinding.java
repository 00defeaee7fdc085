/*
 * Binds a block of price and cart controls under a required parent. These are the add-to-cart,
 * buy-now, plus-one and two go-to-cart buttons (one full, one collapsed), a horizontal progress
 * bar, price texts and left and right side containers. inflate attaches the layout to parent and
 * binds on parent. bind runs ten lookups in a fixed order and throws a NullPointerException naming
 * the first that returns null. Nine of the found views become fields, while right_side_layout must
 * be present but is not stored.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomPriceButtonsLayoutBinding implements a_2 {
  public final Button addToCartButton;

  public final Button buyNowButton;

  public final Button goToCartScreenButton;

  public final ImageButton goToCartScreenCollapsedButton;

  public final ProgressBar horizontalProgress;

  public final ConstraintLayout leftSideLayout;

  public final Button plusOneButton;

  public final TextView priceTitle;

  public final TextView productPrice;

  /**
   * Parameters follow the order used in bind. Four are Buttons and two are TextViews, so swapping
   * arguments of the same type compiles but binds the wrong views.
   */
  public CustomPriceButtonsLayoutBinding(Button addToCartButton, Button buyNowButton,
      Button goToCartScreenButton, ImageButton goToCartScreenCollapsedButton,
      ProgressBar horizontalProgress, ConstraintLayout leftSideLayout,
      Button plusOneButton, TextView priceTitle, TextView productPrice) {
    this.addToCartButton = addToCartButton;
    this.buyNowButton = buyNowButton;
    this.goToCartScreenButton = goToCartScreenButton;
    this.goToCartScreenCollapsedButton = goToCartScreenCollapsedButton;
    this.horizontalProgress = horizontalProgress;
    this.leftSideLayout = leftSideLayout;
    this.plusOneButton = plusOneButton;
    this.priceTitle = priceTitle;
    this.productPrice = productPrice;
  }

  public static CustomPriceButtonsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, with the NullPointerException labelled "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the content to parent, so bind runs
    // against parent itself.
    inflater.inflate(R.layout.custom_price_buttons_layout, parent);
    return bind(parent);
  }

  public static CustomPriceButtonsLayoutBinding bind(View rootView) {
    int id;
    // Example: if go_to_cart_screen_button is absent, the add-to-cart and buy-now lookups succeed
    // and id is left at go_to_cart_screen_button when the break happens. The message names that
    // id, and later ids such as product_price are never checked.
    missingId: {
      id = R.id.add_to_cart_button;
      Button addToCartButton = (Button) w0_2.o(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.buy_now_button;
      Button buyNowButton = (Button) w0_2.o(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.go_to_cart_screen_button;
      Button goToCartScreenButton = (Button) w0_2.o(rootView, id);
      if (goToCartScreenButton == null) {
        break missingId;
      }

      id = R.id.go_to_cart_screen_collapsed_button;
      // The collapsed go-to-cart view must be an ImageButton, unlike the full one, which is a
      // Button. A type mismatch throws ClassCastException instead of the missing-view message.
      ImageButton goToCartScreenCollapsedButton = (ImageButton) w0_2.o(rootView, id);
      if (goToCartScreenCollapsedButton == null) {
        break missingId;
      }

      id = R.id.horizontal_progress;
      ProgressBar horizontalProgress = (ProgressBar) w0_2.o(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.left_side_layout;
      // leftSideLayout must be a ConstraintLayout, and so must right_side_layout checked later.
      ConstraintLayout leftSideLayout = (ConstraintLayout) w0_2.o(rootView, id);
      if (leftSideLayout == null) {
        break missingId;
      }

      id = R.id.plus_one_button;
      Button plusOneButton = (Button) w0_2.o(rootView, id);
      if (plusOneButton == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = (TextView) w0_2.o(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) w0_2.o(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // right_side_layout must be present for bind to succeed, but it is not passed to the
      // constructor.
      id = R.id.right_side_layout;
      ConstraintLayout rightSideLayout = (ConstraintLayout) w0_2.o(rootView, id);
      if (rightSideLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, since most
      // neighbours share a type.
      return new CustomPriceButtonsLayoutBinding(addToCartButton,
          buyNowButton, goToCartScreenButton, goToCartScreenCollapsedButton, horizontalProgress,
          leftSideLayout, plusOneButton, priceTitle, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
