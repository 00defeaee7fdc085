/*
 * Wraps the cart_promo_layout layout, whose root is a CoordinatorLayout, and exposes its
 * ProgressBar and TextView. bind requires cart_promo_progress and then cart_promo_text, throwing a
 * NullPointerException naming the first missing one; CartLayoutBinding builds one for its promo
 * include.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartPromoLayoutBinding implements a_2 {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Set from cart_promo_progress, and promoText from cart_promo_text; the field names drop the
   * cart_ prefix.
   */
  @NonNull
  public final ProgressBar promoProgress;

  @NonNull
  public final TextView promoText;

  public CartPromoLayoutBinding(@NonNull CoordinatorLayout root, @NonNull ProgressBar promoProgress,
      @NonNull TextView promoText) {
    this.root = root;
    this.promoProgress = promoProgress;
    this.promoText = promoText;
  }

  @NonNull
  public static CartPromoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPromoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the CoordinatorLayout root as bind's input; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cart_promo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPromoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_promo_progress;
      ProgressBar cartPromoProgress = ViewFinder.findView(rootView, id);
      if (cartPromoProgress == null) {
        break missingId;
      }

      id = R.id.cart_promo_text;
      TextView cartPromoText = ViewFinder.findView(rootView, id);
      if (cartPromoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, unlike
      // the ConstraintLayout roots of the header bindings.
      return new CartPromoLayoutBinding((CoordinatorLayout) rootView, cartPromoProgress,
          cartPromoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
