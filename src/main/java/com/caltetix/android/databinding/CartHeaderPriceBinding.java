/*
 * Wraps the cart_header_price layout, whose two included sub-layouts each become their own
 * binding. bind finds header_min_sum and header_progress on the root, passes each found view to
 * the matching child bind method, and stores the two child bindings. Callers reach the included
 * views through those bindings.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartHeaderPriceBinding implements a_2 {
  @NonNull
  public final CartHeaderMinSumBinding headerMinSum;

  @NonNull
  public final CartHeaderProgressBinding headerProgress;

  public CartHeaderPriceBinding(@NonNull CartHeaderMinSumBinding minSum,
      @NonNull CartHeaderProgressBinding progress) {
    this.headerMinSum = minSum;
    this.headerProgress = progress;
  }

  @NonNull
  public static CartHeaderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartHeaderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; bind needs this layout's own root, which
    // attachToRoot true would replace with parent.
    View root = inflater.inflate(R.layout.cart_header_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHeaderPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_min_sum;
      View headerMinSum = ViewFinder.findView(rootView, id);
      if (headerMinSum == null) {
        break missingId;
      }
      // Built as soon as the include is found, so CartHeaderMinSumBinding.bind runs before
      // header_progress is looked up.
      CartHeaderMinSumBinding binding_headerMinSum = CartHeaderMinSumBinding.bind(headerMinSum);

      id = R.id.header_progress;
      View headerProgress = ViewFinder.findView(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }
      // This child bind requires progress, title1 and title2 inside the include and a
      // ConstraintLayout root, so a missing title2 is reported under that ID, not header_progress.
      CartHeaderProgressBinding binding_headerProgress = CartHeaderProgressBinding.bind(headerProgress);

      // The root view is expected to be a FrameLayout
      FrameLayout rootLayout = (FrameLayout) rootView;
      return new CartHeaderPriceBinding(binding_headerMinSum, binding_headerProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
