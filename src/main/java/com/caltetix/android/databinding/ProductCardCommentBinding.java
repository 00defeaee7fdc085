/*
 * Inflates product_card_comment and checks it. bind looks up comment_divider, comment_type and
 * shop_arrow and requires a ConstraintLayout root, throwing on the first view that is absent.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ProductCardCommentBinding implements LayoutBinding {
  
  public static ProductCardCommentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.comment_divider;
      ConstraintLayout commentDivider = ViewFinder.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      // Here the root cast comes right after the first lookup, so a wrong root type throws
      // ClassCastException even when comment_type or shop_arrow is also missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.comment_type;
      TextView commentType = ViewFinder.findChildViewById(rootView, id);
      if (commentType == null) {
        break missingId;
      }

      id = R.id.shop_arrow;
      ImageView shopArrow = ViewFinder.findChildViewById(rootView, id);
      if (shopArrow == null) {
        break missingId;
      }

      return new ProductCardCommentBinding();
    }
    // Example: a missing shop_arrow leaves id at R.id.shop_arrow, which gives a message ending in
    // package:id/shop_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductCardCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductCardCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach false, the return value stays the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.product_card_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
