/*
 * Wraps the cart_header_oversized layout and exposes its root, help button and buy button. bind
 * checks help_button, subtitle, title and buy_button in that order and stops at the first absent
 * one; all four must exist for a binding to be built.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartHeaderOversizedBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final Button buyButton;

  public CartHeaderOversizedBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView helpButton, @NonNull Button buyButton) {
    this.root = root;
    this.helpButton = helpButton;
    this.buyButton = buyButton;
  }

  @NonNull
  public static CartHeaderOversizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartHeaderOversizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's own root; attaching afterwards is done here,
    // not by the inflater.
    View root = inflater.inflate(R.layout.cart_header_oversized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHeaderOversizedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.help_button;
      ImageView helpButton = ViewFinder.findView(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewFinder.findView(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.buy_button;
      Button buyButton = ViewFinder.findView(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is changed to another view type.
      return new CartHeaderOversizedBinding((ConstraintLayout) rootView, helpButton, buyButton);
    }
    // getResourceName returns the package:type/entry form, so a missing subtitle yields a message
    // ending in id/subtitle rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
