/*
 * Inflates product_review_item and validates it through bind, which needs ten child views: the
 * review layout, the rating bar, content, customer name, date, the more button, three photo views
 * and the rating layout. Lookups run in a fixed order, and the first null one stops the rest. The
 * ConstraintLayout root check runs only after all ten succeed.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ProductReviewItemBinding implements LayoutBinding {
  
  public static ProductReviewItemBinding bind(View rootView) {
    int id;
    // In this labeled block, break jumps past the return to the throw, leaving id at the view that
    // was not found.
    missingId: {
      id = R.id.product_review_layout;
      ConstraintLayout productReviewLayout = ViewFinder.findChildViewById(rootView, id);
      if (productReviewLayout == null) {
        break missingId;
      }

      id = R.id.product_review_rating;
      RatingBar productReviewRating = ViewFinder.findChildViewById(rootView, id);
      if (productReviewRating == null) {
        break missingId;
      }

      id = R.id.review_content;
      TextView reviewContent = ViewFinder.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_customer_name;
      TextView reviewCustomerName = ViewFinder.findChildViewById(rootView, id);
      if (reviewCustomerName == null) {
        break missingId;
      }

      id = R.id.review_date;
      TextView reviewDate = ViewFinder.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_more;
      ImageButton reviewMore = ViewFinder.findChildViewById(rootView, id);
      if (reviewMore == null) {
        break missingId;
      }

      id = R.id.review_photo1;
      ImageView reviewPhoto1 = ViewFinder.findChildViewById(rootView, id);
      if (reviewPhoto1 == null) {
        break missingId;
      }

      id = R.id.review_photo2;
      ImageView reviewPhoto2 = ViewFinder.findChildViewById(rootView, id);
      if (reviewPhoto2 == null) {
        break missingId;
      }

      // Example: a layout with review_photo1 and review_photo2 but no review_photo3 passes those
      // two checks and throws here, naming review_photo3.
      id = R.id.review_photo3;
      ImageView reviewPhoto3 = ViewFinder.findChildViewById(rootView, id);
      if (reviewPhoto3 == null) {
        break missingId;
      }

      id = R.id.review_rating_layout;
      LinearLayout reviewRatingLayout = ViewFinder.findChildViewById(rootView, id);
      if (reviewRatingLayout == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported in preference to a wrong
      // root type.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ProductReviewItemBinding();
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductReviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  public static ProductReviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
