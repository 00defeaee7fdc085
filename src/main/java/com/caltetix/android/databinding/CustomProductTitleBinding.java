/*
 * Attaches the custom_product_title content to a required parent and binds the product title, the
 * rating bar, the rating text, the orders-amount text and a clickable rating container. inflate
 * rejects a null parent, inflates in attaching mode and binds against parent. bind checks the five
 * ids in order and throws a NullPointerException with the name of the first missing one.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomProductTitleBinding implements a_2 {
  public final TextView productOrdersAmount;

  public final RatingBar productRating;

  public final TextView productRatingText;

  public final TextView productTitle;

  /**
   * The field is typed as a plain View, so the layout may use any view class for
   * rating_clickable_container.
   */
  public final View ratingClickableContainer;

  /**
   * The three TextView parameters are in the same order bind passes them, so swapping orders
   * amount, rating text or title would still compile.
   */
  public CustomProductTitleBinding(TextView productOrdersAmount, RatingBar productRating,
      TextView productRatingText, TextView productTitle,
      View ratingClickableContainer) {
    this.productOrdersAmount = productOrdersAmount;
    this.productRating = productRating;
    this.productRatingText = productRatingText;
    this.productTitle = productTitle;
    this.ratingClickableContainer = ratingClickableContainer;
  }

  public static CustomProductTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      // A null parent fails here with the label "parent" instead of inside the inflater.
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, which is then the view bind searches.
    inflater.inflate(R.layout.custom_product_title, parent);
    return bind(parent);
  }

  public static CustomProductTitleBinding bind(View rootView) {
    int id;
    // Example: with product_orders_amount and product_rating present but product_rating_text
    // absent, id holds R.id.product_rating_text at the break, and the last two ids are not
    // checked.
    missingId: {
      id = R.id.product_orders_amount;
      TextView productOrdersAmount = (TextView) w0_2.o(rootView, id);
      if (productOrdersAmount == null) {
        break missingId;
      }

      id = R.id.product_rating;
      // The rating view must be a RatingBar, or the cast throws ClassCastException.
      RatingBar productRating = (RatingBar) w0_2.o(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.product_rating_text;
      TextView productRatingText = (TextView) w0_2.o(rootView, id);
      if (productRatingText == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = (TextView) w0_2.o(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rating_clickable_container;
      // No cast is applied, so any view with this id passes the check.
      View ratingClickableContainer = w0_2.o(rootView, id);
      if (ratingClickableContainer == null) {
        break missingId;
      }

      return new CustomProductTitleBinding(productOrdersAmount,
          productRating, productRatingText, productTitle, ratingClickableContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
