/*
 * Wraps the cart_header_progress layout, a ConstraintLayout root holding a ProgressBar and two
 * TextViews; CartHeaderPriceBinding builds one for its header_progress include, and the inflate
 * overloads create one standalone. bind looks up progress, title1 and title2 in that order and
 * throws a NullPointerException naming the first missing ID.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartHeaderProgressBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.progress; firstTitle and secondTitle come from title1 and title2, so field
   * and ID names differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  public CartHeaderProgressBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar progressBar, @NonNull TextView firstTitle,
      @NonNull TextView secondTitle) {
    this.root = root;
    this.progressBar = progressBar;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
  }

  @NonNull
  public static CartHeaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartHeaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.cart_header_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHeaderProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progressBar = ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView firstTitle = ViewFinder.findView(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView secondTitle = ViewFinder.findView(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // firstTitle and secondTitle share a type, so swapping them in this call would compile and
      // silently cross the two texts.
      return new CartHeaderProgressBinding((ConstraintLayout) rootView, progressBar, firstTitle,
          secondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
